/*
 * Shows a providers list parsed from the INTENT_DATA JSON, with INTENT_TITLE as its heading. Rows
 * go through a multi-type adapter, and taps go to an item click adapter.
 */
package com.android.app.activities

import android.os.Bundle
import app.databinding.ActivityListBinding
import app.paging.ItemClickAdapter
import app.ui.BaseActivity
import app.ui.ButtonClickListener
import app.ui.adapters.MultiTypeAdapter
import com.android.app.models.Providers
import com.google.gson.Gson

/** A demo post's providers (INTENT_TITLE, INTENT_DATA); a tap opens the provider's URL. */
class ProvidersActivity : BaseActivity() {
    lateinit var binding: ActivityListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initContent()
    }

    override fun initContent() {
        binding.title.text = intent.getStringExtra("INTENT_TITLE")
        binding.back.setOnClickListener(ButtonClickListener(1, this))
        val adapter = MultiTypeAdapter(1, ItemClickAdapter(6, this))
        binding.recyclerView.adapter = adapter
        // A null providers field becomes an empty list, so the screen shows no rows instead of
        // failing.
        adapter.submitList(Gson().fromJson(intent.getStringExtra("INTENT_DATA"), Providers::class.java).providers.orEmpty())
    }
}
