package api

import com.android.app.network.responses.CategoriesResponse
import com.android.app.network.responses.ConfigResponse
import com.android.app.network.responses.HomeResponse
import com.android.app.network.responses.PostResponse
import com.android.app.network.responses.PostsResponse
import network.ApiSettings
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The content the screens show. Paged calls take a 1-based page; a page past the end is empty. */
interface ContentApi {
    @GET("api/home")
    suspend fun getHome(): HomeResponse

    @GET("api/config")
    suspend fun getConfig(): ConfigResponse

    @GET("api/categories")
    suspend fun getCategories(): CategoriesResponse

    @GET("api/categories/{id}/posts")
    suspend fun getCategoryPosts(@Path("id") id: Int, @Query("page") page: Int): PostsResponse

    @GET("api/favorites")
    suspend fun getFavorites(): PostsResponse

    @GET("api/search")
    suspend fun search(@Query("query") query: String, @Query("page") page: Int): PostsResponse

    /** The posts of the ids, joined by commas, in that order; unknown ids are left out. */
    @GET("api/posts")
    suspend fun getPostsByIds(@Query("ids") ids: String): PostsResponse

    /** An unknown id ends in retrofit2.HttpException (404). */
    @GET("api/posts/{id}")
    suspend fun getPost(@Path("id") id: Int): PostResponse

    companion object {
        @JvmStatic
        val service: ContentApi by lazy { ApiSettings.retrofit.create(ContentApi::class.java) }
    }
}
