package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import api.ContentApi
import app.databinding.FragmentPostsBinding
import app.paging.ItemClickAdapter
import app.prefs.log
import app.ui.adapters.MultiTypeAdapter
import com.android.app.R
import kotlinx.coroutines.launch

/** The favourites tab: the API's favourite posts; a tap opens the post. */
class FavoritePostFragment : BaseFragment() {
    lateinit var binding: FragmentPostsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentPostsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View) {
        binding.title.setText(R.string.favorites)
        val adapter = MultiTypeAdapter(5, ItemClickAdapter(11, this))
        binding.postsList.adapter = adapter
        lifecycleScope.launch {
            try {
                adapter.submitList(ContentApi.service.getFavorites().posts)
            } catch (e: Exception) {
                log("FavoritePostFragment ## favorites ## ${e.message}")
            }
        }
    }

    companion object {
        const val STABILITY = 0
    }
}
