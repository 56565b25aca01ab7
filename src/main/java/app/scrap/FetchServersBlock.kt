/*
 * Loads the server list for one episode. It puts the episode id into the request URL, fetches the
 * page, and runs the request's script over it in QuickJS. The script's JSON output is parsed into
 * `Server` objects and published through `_servers` together with the episode.
 */
package app.scrap

import app.cash.quickjs.QuickJs
import com.android.app.models.Episode
import com.android.app.models.Request
import com.android.app.models.Server
import app.prefs.log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import network.PageClient
import java.lang.reflect.Type
import java.net.URLDecoder
import java.net.URLEncoder

suspend fun ScrapViewModel.fetchServers(request: Request, episode: Episode) {
    _servers.value = _servers.value!!.copy(loading = true, data = null, error = null)
    try {

        // Every `%epID%` in the URL template is replaced with this episode's id, so one request
        // definition serves all episodes.
        val url = request.url.replace("%epID%", episode.id)
        val headers = request.parseHeaders()
        val resultHtml = PageClient.service.fetchPage(url, headers).string()
        val jsDecoded = URLDecoder.decode(request.js, "UTF-8")
        val htmlEncoded = URLEncoder.encode(resultHtml, "UTF-8")
        // The script receives the URL-encoded page through its %data% placeholder.
        val codeJs = jsDecoded.replace("%data%", htmlEncoded)

        val quickJs = QuickJs.create()
        // A null script result fails the `!!` check and is reported through the catch block as an
        // error.
        val rawResult = quickJs.use { it.evaluate(codeJs)?.toString()!! }
        val listType: Type = object : TypeToken<List<Server>>() {}.type
        // The script must return a JSON array of `Server` objects. Malformed output throws and is
        // reported through the catch.
        val rsl: List<Server> = Gson().fromJson(rawResult, listType)

        // An empty list is reported as the "NO SERVERS" error rather than published as data.
        if (rsl.isEmpty()) {
            _servers.value = _servers.value!!.copy(loading = false, data = null, error = "NO SERVERS")
            return
        }

        // The episode is kept beside its servers so a later `fetchServer` call can be given both.
        _servers.value = _servers.value!!.copy(loading = false, data = Pair(episode, rsl), error = null)

    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure, whether network, script or parsing, clears data and ends loading, with
        // `e.message` as the error.
        _servers.value = _servers.value!!.copy(loading = false, data = null, error = e.message)
        log("ScrapViewModel ## fetchServers ## ${e.message}")
    }
}
