/*
 * Shows the posts saved in the user's list. On view creation it sets the title, attaches the
 * adapter, takes the activity's preferences holder and loads. reloadList reads the saved ids from
 * preferences, then fetches those posts from the API in one request and submits them. A failed
 * request is only logged.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import api.ContentApi
import app.databinding.FragmentHistoryBinding
import app.paging.ItemClickAdapter
import app.prefs.GetMyList
import app.prefs.PrefsHolder
import app.prefs.log
import app.ui.adapters.MultiTypeAdapter
import com.android.app.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** The my-list tab: the posts saved in my list; a tap opens the post. */
class HistoryFragment : BaseFragment() {
    lateinit var binding: FragmentHistoryBinding
    @JvmField var viewModel: PrefsHolder? = null
    private lateinit var adapter: MultiTypeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentHistoryBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View) {
        binding.title.setText(R.string.my_list)
        adapter = MultiTypeAdapter(5, ItemClickAdapter(12, this))
        binding.recyclerView.adapter = adapter
        viewModel = prefs
        reloadList()
    }

    /** Reads my list again and shows its posts, in the order they were saved. */
    fun reloadList() {
        // runBlocking holds the calling thread until the ids are read. viewModel must already be
        // set by onViewCreated, or the !! throws.
        val ids = runBlocking { GetMyList(viewModel!!)() }
        lifecycleScope.launch {
            try {
                // An empty id list skips the request and submits an empty list. Otherwise the ids
                // go out comma-joined in a single call.
                adapter.submitList(if (ids.isEmpty()) emptyList() else ContentApi.service.getPostsByIds(ids.joinToString(",")).posts)
            } catch (e: Exception) {
                log("HistoryFragment ## my list ## ${e.message}")
            }
        }
    }
}
