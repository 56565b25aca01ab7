/*
 * Loads an episode-list page, runs a JavaScript snippet from the request over it in QuickJS, and
 * publishes the parsed episodes through the view model's `_episodes` state. The state goes to
 * loading first, then ends with data or an error message.
 */
package app.scrap

import app.cash.quickjs.QuickJs
import com.android.app.models.Episode
import com.android.app.models.Request
import app.prefs.log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import network.PageClient
import java.lang.reflect.Type
import java.net.URLDecoder
import java.net.URLEncoder

suspend fun ScrapViewModel.fetchEpisodes(request: Request) {
    _episodes.value = _episodes.value!!.copy(loading = true, data = null, error = null)
    try {

        val headers = request.parseHeaders()
        val resultHtml = PageClient.service.fetchPage(request.url, headers).string()
        // `request.js` holds the script in URL-encoded form, so it is decoded into runnable text
        // before the substitution.
        val jsDecoded = URLDecoder.decode(request.js, "UTF-8")
        val htmlEncoded = URLEncoder.encode(resultHtml, "UTF-8")
        // The script receives the URL-encoded page through its %data% placeholder.
        val codeJs = jsDecoded.replace("%data%", htmlEncoded)

        val quickJs = QuickJs.create()
        // `use` closes the engine even if evaluation throws. A null result fails the `!!` check,
        // and the catch turns that into error state.
        val rawResult = quickJs.use { it.evaluate(codeJs)?.toString()!! }
        val listType: Type = object : TypeToken<List<Episode>>() {}.type
        // The script must return a JSON array of `Episode` objects. Malformed JSON throws and
        // lands in the catch.
        val rsl: List<Episode> = Gson().fromJson(rawResult, listType)

        // An empty array counts as a failure, so observers get the "NO EPISODES" error instead of
        // an empty list.
        if (rsl.isEmpty()) {
            _episodes.value = _episodes.value!!.copy(loading = false, data = null, error = "NO EPISODES")
            return
        }

        _episodes.value = _episodes.value!!.copy(loading = false, data = rsl, error = null)

    } catch (e: Exception) {
        e.printStackTrace()
        // The error text is `e.message`, which can be null for some exceptions.
        _episodes.value = _episodes.value!!.copy(loading = false, data = null, error = e.message)
        log("ScrapViewModel ## fetchEpisodes ## ${e.message}")
    }
}
