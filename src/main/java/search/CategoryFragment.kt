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

/** The categories tab: the API's categories; a tap opens the category's posts. */
class CategoryFragment : BaseFragment() {
    lateinit var binding: FragmentPostsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentPostsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View) {
        binding.title.setText(R.string.categories)
        val adapter = MultiTypeAdapter(0, ItemClickAdapter(9, this))
        binding.postsList.adapter = adapter
        lifecycleScope.launch {
            try {
                adapter.submitList(ContentApi.service.getCategories().categories)
            } catch (e: Exception) {
                log("CategoryFragment ## categories ## ${e.message}")
            }
        }
    }

    companion object {
        const val STABILITY = 0
    }
}
