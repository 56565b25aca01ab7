/*
 * Posts a VideoRequest to api/video and decodes the answer as a VideoResponse.
 */
package api

import com.android.app.network.requests.VideoRequest
import com.android.app.network.responses.VideoResponse
import network.ApiSettings
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoApi {
    @POST("api/video")
    suspend fun getVideo(@Body request: VideoRequest): VideoResponse

    /**
     * The service is built from ApiSettings.retrofit on first use, then reused.
     */
    companion object {
        @JvmStatic
        val service: VideoApi by lazy { ApiSettings.retrofit.create(VideoApi::class.java) }
    }
}
