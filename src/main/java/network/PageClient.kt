package network

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

/** Fetches a page the scrap configs name; a relative URL resolves against the API base URL. */
interface PageClient {
    @GET
    suspend fun fetchPage(@Url url: String, @HeaderMap headers: Map<String, String>): ResponseBody

    companion object {
        @JvmStatic
        val service: PageClient by lazy { ApiSettings.retrofit.create(PageClient::class.java) }
    }
}
