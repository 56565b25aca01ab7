/*
 * Resolves one server into a playable video in two stages. First it fetches the server's page and
 * runs the request's script in QuickJS to extract an embed string. Then it sends that embed, with
 * season, media id and episode number, to `VideoApi`. Progress and the `(episode, video)` result
 * are published through `_server`, and a blank embed stops the flow before the API call.
 */
package app.scrap

import api.VideoApi
import app.cash.quickjs.QuickJs
import com.android.app.models.Episode
import com.android.app.models.Request
import com.android.app.models.Server
import com.android.app.network.requests.VideoRequest
import app.prefs.log
import network.PageClient
import java.net.URLDecoder
import java.net.URLEncoder

suspend fun ScrapViewModel.fetchServer(request: Request, server: Server, season: Int, mediaId: String, episode: Episode) {
    _server.value = _server.value!!.copy(loading = true, data = null, error = null)
    try {

        // Every `%serverID%` in the URL template is replaced with the chosen server's id.
        val url = request.url.replace("%serverID%", server.id)
        val headers = request.parseHeaders()
        val resultHtml = PageClient.service.fetchPage(url, headers).string()
        val jsDecoded = URLDecoder.decode(request.js, "UTF-8")
        val htmlEncoded = URLEncoder.encode(resultHtml, "UTF-8")
        // The script receives the URL-encoded page through its %data% placeholder.
        val codeJs = jsDecoded.replace("%data%", htmlEncoded)

        val quickJs = QuickJs.create()
        // The script's return value is taken as the embed string; any non-string result is
        // converted with `toString`.
        val embed = quickJs.use { it.evaluate(codeJs)?.toString()!! }

        // An empty or whitespace-only embed ends with "NO EMBED", so `VideoApi` is never called
        // with nothing to resolve.
        if (embed.isBlank()) {
            _server.value = _server.value!!.copy(loading = false, data = null, error = "NO EMBED")
            return
        }

        // The season number goes into the `id` field of `VideoRequest`.
        val videoRequest = VideoRequest(id = season, mediaId = mediaId, episode = episode.number, embed = embed)
        val video = VideoApi.service.getVideo(videoRequest)

        // The episode is paired with the video so observers know which episode the result belongs
        // to.
        _server.value = _server.value!!.copy(loading = false, data = Pair(episode, video), error = null)

    } catch (e: Exception) {
        e.printStackTrace()
        _server.value = _server.value!!.copy(loading = false, data = null, error = e.message)
        log("ScrapViewModel ## fetchServer ## ${e.message}")
    }
}
