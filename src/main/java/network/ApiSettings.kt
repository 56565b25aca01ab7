package network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's API base URL: the system property api.base.url, else the stand-in server's default
 * address on this machine. It is read once, when the first service is built.
 */
object ApiSettings {
    const val BASE_URL_PROPERTY = "api.base.url"

    @JvmStatic
    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: "http://localhost:8765/"

    val retrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
    }
}
