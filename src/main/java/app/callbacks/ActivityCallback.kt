/*
 * Turns a server picked for an episode into a video fetch, run on the IO dispatcher in the
 * activity's scrap view model.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import app.scrap.fetchServer
import com.android.app.activities.EpisodesActivity
import com.android.app.models.Episode
import com.android.app.models.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The servers sheet's pick: fetches the picked server's video for the episode. */
class ActivityCallback(@JvmField val kind: Int, @JvmField val activity: EpisodesActivity) : (Episode, Server) -> Unit {
    override fun invoke(episode: Episode, server: Server) {
        val config = activity.scrapConfig
        val model = activity.getScrapViewModel()
        // It is launched in viewModelScope on IO, so the fetch runs off the main thread and stops
        // when the view model is cleared.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.fetchServer(config.server, server, config.season, config.mediaId, episode)
        }
    }
}
