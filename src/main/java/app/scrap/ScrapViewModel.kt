/*
 * Three observable Resource holders for scraped results: the episode list, an episode's servers
 * paired with that episode, and a server's video paired with that episode. Code that fills them
 * writes the internal mutable fields, and screens observe the read-only views.
 */
package app.scrap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.app.models.Episode
import com.android.app.models.Resource
import com.android.app.models.Server
import com.android.app.network.responses.VideoResponse

/** Holds what the episodes screen scrapes: the episodes, an episode's servers, a server's video. */
class ScrapViewModel : ViewModel() {
    /**
     * Starts as a default Resource: not loading, with no data and no error.
     */
    internal val _episodes = MutableLiveData(Resource<List<Episode>>())
    val episodes: LiveData<Resource<List<Episode>>> = _episodes

    internal val _servers = MutableLiveData(Resource<Pair<Episode, List<Server>>>())
    val servers: LiveData<Resource<Pair<Episode, List<Server>>>> = _servers

    internal val _server = MutableLiveData(Resource<Pair<Episode, VideoResponse>>())
    val server: LiveData<Resource<Pair<Episode, VideoResponse>>> = _server
}
