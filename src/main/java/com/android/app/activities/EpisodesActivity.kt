/*
 * Shows a post's episodes, scraped through ScrapViewModel. The intent gives the title, the post id
 * and a JSON scrap config, and the episode fetch runs on the IO dispatcher. Three observers react
 * to the episode, server and video resources. A stored preference decides whether the list is
 * shown reversed.
 */
package com.android.app.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import app.databinding.ActivityListBinding
import app.paging.ItemClickAdapter
import app.prefs.IsEpisodesReversed
import app.scrap.ScrapViewModel
import app.scrap.fetchEpisodes
import app.ui.BaseActivity
import app.ui.EpisodesClickListener
import app.ui.EpisodesResourceObserver
import app.ui.ForwardingObserver
import app.ui.adapters.EpisodeAdapter
import com.android.app.R
import com.android.app.models.Episode
import com.android.app.models.ScrapConfig
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import views.ViewVisibility

/**
 * A post's episodes (POST_ID, POST_TITLE, SCRAP_CONFIG), scraped with the config's scripts, in the
 * stored order; an episode tap fetches its servers, and a picked server its video.
 */
class EpisodesActivity : BaseActivity() {
    lateinit var binding: ActivityListBinding
    lateinit var scrapConfig: ScrapConfig
    lateinit var episodesAdapter: EpisodeAdapter
    /**
     * updateEpisodes reverses a copy of this list, so the list itself stays in fetched order.
     */
    @JvmField var episodes: List<Episode> = emptyList()
    /** The episodes are shown in reverse of the order in [episodes]. */
    @JvmField var sorted = false
    /**
     * Scoped to this activity's ViewModelStore, so the same ScrapViewModel survives configuration
     * changes.
     */
    private val scrap = ViewModelLazy(ScrapViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    /**
     * Returns null when the intent has no POST_ID. A present extra is read as it is, including 0.
     */
    fun getPostId(): Int? = if (intent.hasExtra("POST_ID")) intent.getIntExtra("POST_ID", 0) else null

    fun getScrapViewModel(): ScrapViewModel = scrap.value

    /**
     * With episodes [1, 2, 3] and sorted true, the adapter gets [3, 2, 1]. Call this again after
     * changing either field.
     */
    fun updateEpisodes() = episodesAdapter.submitList(if (sorted) episodes.reversed() else episodes)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initContent()
    }

    override fun initContent() {
        binding.title.text = intent.getStringExtra("POST_TITLE")
        ViewVisibility.setVisible(binding.order, true)
        binding.back.setOnClickListener(EpisodesClickListener(this, 0))
        binding.order.setOnClickListener(EpisodesClickListener(this, 1))
        // Parsed before the fetch below, which reads this config's episodes request.
        scrapConfig = Gson().fromJson(intent.getStringExtra("SCRAP_CONFIG"), ScrapConfig::class.java)
        // runBlocking waits on the main thread for the stored preference, so sorted is set before
        // the adapter receives its first list.
        sorted = runBlocking { IsEpisodesReversed(viewModel)() }
        // When getPostId() is null, the adapter receives the string "null".
        episodesAdapter = EpisodeAdapter(getPostId().toString(), viewModel, ItemClickAdapter(2, this))
        binding.recyclerView.adapter = episodesAdapter
        val model = getScrapViewModel()
        // The observers are registered before the fetch is launched. LiveData also hands each new
        // observer the current value, so no result is missed.
        model.episodes.observe(this, ForwardingObserver(0, EpisodesResourceObserver(this, 0)))
        model.servers.observe(this, ForwardingObserver(1, EpisodesResourceObserver(this, 1)))
        model.server.observe(this, ForwardingObserver(2, EpisodesResourceObserver(this, 2)))
        // Runs in the view model's scope, so the fetch outlives a configuration change and stops
        // when the view model is cleared.
        model.viewModelScope.launch(Dispatchers.IO) { model.fetchEpisodes(scrapConfig.episodes) }
    }

    companion object {
        @JvmStatic
        fun setLoading(activity: EpisodesActivity, loading: Boolean) = ViewVisibility.setVisible(activity.binding.loader, loading)

        @JvmStatic
        fun showSnackbar(activity: EpisodesActivity) = Snackbar.make(activity.binding.root, R.string.error, Snackbar.LENGTH_LONG).show()
    }
}
