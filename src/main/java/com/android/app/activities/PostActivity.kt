/*
 * Loads one post by POST_ID from the content API and fills the screen: the title, a details line,
 * the overview, the poster through Glide, and the seasons, related and similar lists. The loader
 * shows from the start until the first preferences value arrives, or until the request fails.
 */
package com.android.app.activities

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import api.ContentApi
import app.databinding.ActivityPostBinding
import app.paging.ItemClickAdapter
import app.prefs.DataStoreProvider
import app.prefs.log
import app.ui.BaseActivity
import app.ui.PostClickListener
import app.ui.PosterAnimationListener
import app.ui.adapters.MultiTypeAdapter
import com.android.app.R
import com.android.app.network.responses.PostResponse
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import views.ViewVisibility

/**
 * A post (POST_ID): its poster, details, seasons, related and similar posts, and the back, save,
 * share and play buttons. The save button follows my list as stored.
 */
class PostActivity : BaseActivity() {
    lateinit var binding: ActivityPostBinding
    lateinit var post: PostResponse

    /**
     * Returns null without POST_ID. The fetch below then throws on !!, and that exception is
     * caught like any other request failure.
     */
    fun getPostId(): Int? = if (intent.hasExtra("POST_ID")) intent.getIntExtra("POST_ID", 0) else null

    fun setLoading(loading: Boolean) = ViewVisibility.setVisible(binding.loader, loading)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initContent()
    }

    override fun initContent() {
        binding.back.setOnClickListener(PostClickListener(this, 0))
        binding.save.setOnClickListener(PostClickListener(this, 1))
        binding.share.setOnClickListener(PostClickListener(this, 2))
        binding.play.setOnClickListener(PostClickListener(this, 3))
        val seasons = MultiTypeAdapter(2, ItemClickAdapter(3, this))
        val related = MultiTypeAdapter(5, ItemClickAdapter(4, this))
        val similar = MultiTypeAdapter(5, ItemClickAdapter(5, this))
        binding.seasons.adapter = seasons
        binding.related.adapter = related
        binding.similar.adapter = similar
        setLoading(true)
        lifecycleScope.launch {
            // On failure the loader is hidden and nothing is filled in, so post stays unset.
            post = try {
                ContentApi.service.getPost(getPostId()!!)
            } catch (e: Exception) {
                log("PostActivity ## post ## ${e.message}")
                setLoading(false)
                return@launch
            }
            binding.title.text = post.title
            // Null parts are skipped. For example, genres "Drama", premiered null, runtime "45m"
            // and all the rest null give "Drama · 45m".
            binding.details.text = listOfNotNull(post.genres, post.premiered, post.runtime, post.rating, post.age, post.status).joinToString(" · ")
            binding.overview.text = post.overview
            Glide.with(binding.poster).load(post.poster).listener(PosterAnimationListener(0, this@PostActivity)).into(binding.poster)
            // The seasons heading is hidden when the post has no seasons.
            ViewVisibility.setVisible(binding.seasonsTitle, post.seasons.isNotEmpty())
            seasons.submitList(post.seasons)
            related.submitList(post.related)
            similar.submitList(post.similar)
            // Each stored change of the preferences shows the saved state again and ends the loading.
            DataStoreProvider.get(this@PostActivity).data.collect {
                // The saved state is asked of the view model on each emission instead of being
                // read from the emitted preferences.
                val saved = viewModel.isSaved(post.id)
                binding.save.isSelected = saved
                binding.save.setText(if (saved) R.string.saved else R.string.save)
                // This runs on every emission, and after the first one it changes nothing. collect
                // keeps running while the lifecycle scope lives.
                setLoading(false)
            }
        }
    }
}
