/*
 * Lists one category's posts as a paged feed. The id and title come from the intent, each page is
 * fetched from the content API by page number, and the adapter's load states drive the loader.
 */
package com.android.app.activities

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import api.ContentApi
import app.databinding.ActivityListBinding
import app.paging.CombinedLoadStates
import app.paging.ItemClickAdapter
import app.paging.Loading
import app.paging.PageLoader
import app.paging.Pager
import app.paging.ScrollWindow
import app.ui.BaseActivity
import app.ui.ButtonClickListener
import app.ui.adapters.PostPagingAdapter
import com.android.app.models.Post
import kotlinx.coroutines.launch
import views.ViewVisibility

/** A category's posts (CATEGORY_ID, CATEGORY_TITLE), paged from the API; a tap opens the post. */
class CategoryActivity : BaseActivity() {
    lateinit var binding: ActivityListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initContent()
    }

    override fun initContent() {
        // A missing CATEGORY_ID falls back to 0, and that 0 is still sent to the API.
        val id = intent.getIntExtra("CATEGORY_ID", 0)
        binding.title.text = intent.getStringExtra("CATEGORY_TITLE")
        binding.back.setOnClickListener(ButtonClickListener(0, this))
        val adapter = PostPagingAdapter(ItemClickAdapter(1, this))
        binding.recyclerView.adapter = adapter
        // The loader is visible only while the source's refresh is loading.
        adapter.addLoadStateListener { states -> ViewVisibility.setVisible(binding.loader, (states as CombinedLoadStates).source.refresh is Loading) }
        // Each page returns the response's posts list, and the Pager gets a new PageLoader each
        // time it calls this factory.
        val posts = Pager(ScrollWindow()) { PageLoader<Post> { page -> ContentApi.service.getCategoryPosts(id, page).posts } }.components()
        // submitData suspends, so it runs in a coroutine tied to the activity's lifecycle.
        lifecycleScope.launch { adapter.submitData(posts) }
    }
}
