/*
 * Builds the home tab from one API call. The featured post fills the title, a details line and the
 * poster, and the sections go into a list adapter. The call runs in the fragment's lifecycle
 * scope. If it fails, the error is logged and the coroutine returns before touching any view.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import api.ContentApi
import app.databinding.FragmentPostBinding
import app.paging.ItemClickAdapter
import app.prefs.log
import app.ui.PosterAnimationListener
import app.ui.adapters.MultiTypeAdapter
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import navigation.Navigator

/** The home tab: the featured post, then the sections of posts, from the API's home. */
class PostFragment : BaseFragment() {
    lateinit var binding: FragmentPostBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentPostBinding.inflate(inflater, container)
        return binding.scrollView
    }

    override fun onViewCreated(view: View) {
        val sections = MultiTypeAdapter(3, ItemClickAdapter(10, this))
        binding.sections.adapter = sections
        lifecycleScope.launch {
            val home = try {
                ContentApi.service.getHome()
            } catch (e: Exception) {
                log("PostFragment ## home ## ${e.message}")
                return@launch
            }
            val featured = home.featured
            binding.title.text = featured.title
            // listOfNotNull drops absent fields, so a post with only genres and rating gives
            // "Drama · 8.1" with no stray separators.
            binding.details.text = listOfNotNull(featured.genres, featured.premiered, featured.rating, featured.age).joinToString(" · ")
            Glide.with(binding.poster).load(featured.poster).listener(PosterAnimationListener(1, this@PostFragment)).into(binding.poster)
            // Tapping the poster opens the featured post by its id.
            binding.poster.setOnClickListener { Navigator.openItemFromFragment(this@PostFragment, featured.id) }
            sections.submitList(home.sections)
        }
    }
}
