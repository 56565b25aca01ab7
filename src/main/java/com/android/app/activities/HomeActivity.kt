/*
 * Hosts five panes, added once into their own containers in one immediate transaction, with the
 * post pane marked as current. The bottom navigation is built from a menu resource, and its
 * choices go to a listener that wraps it. After set-up, the content API's config is fetched and
 * the first message not yet seen opens as a dialog.
 */
package com.android.app.activities

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import api.ContentApi
import app.databinding.ActivityHomeBinding
import app.dialogs.MessageDialogFragment
import app.prefs.GetMessageSeen
import app.prefs.SetMessageSeen
import app.prefs.log
import app.ui.BaseActivity
import app.wrapper.MultiPurposeAdapter
import com.android.app.R
import com.google.gson.Gson
import holder.ActivityHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import search.BaseFragment
import search.CategoryFragment
import search.FavoritePostFragment
import search.HistoryFragment
import search.PostFragment
import search.SearchFragment

/**
 * The start screen: five panes (home, categories, favourites, search, my list), one shown at a time
 * as the bottom navigation picks it; an unseen message from the API's config opens the message sheet.
 */
class HomeActivity : BaseActivity() {
    lateinit var binding: ActivityHomeBinding
    @JvmField val postFragment = PostFragment()
    @JvmField val categoryFragment = CategoryFragment()
    @JvmField val favoritePostFragment = FavoritePostFragment()
    @JvmField val searchFragment = SearchFragment()
    @JvmField val historyFragment = HistoryFragment()
    @JvmField var currentFragment: BaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initContent()
    }

    override fun initContent() {
        // commitNow runs the adds synchronously, so all five fragments are attached before the
        // following lines run.
        fragmentManager.beginTransaction()
            .add(R.id.home_fragment, postFragment)
            .add(R.id.movies_fragment, categoryFragment)
            .add(R.id.series_fragment, favoritePostFragment)
            .add(R.id.search_fragment, searchFragment)
            .add(R.id.my_list_fragment, historyFragment)
            .commitNow()
        currentFragment = postFragment
        // The menu must be inflated before the callback is set, because inflateMenu replaces
        // bottomNav.menu with a new MenuBuilder and would drop an earlier callback.
        binding.bottomNav.inflateMenu(R.menu.bottom_nav)
        binding.bottomNav.handler = ActivityHolder(this)
        binding.bottomNav.menu.callback = MultiPurposeAdapter(0, binding.bottomNav)
        showUnseenMessage()
    }

    /** Opens the first config message not yet seen; once dismissed it is marked seen. */
    private fun showUnseenMessage() = lifecycleScope.launch {
        // If the request or any seen check fails, the error is logged and the coroutine ends with
        // no dialog. The same happens when messages is empty or every message is already seen.
        val message = try {
            ContentApi.service.getConfig().messages.firstOrNull { !GetMessageSeen(viewModel, it.id)() }
        } catch (e: Exception) {
            log("HomeActivity ## config ## ${e.message}")
            null
        } ?: return@launch
        val dialog = MessageDialogFragment()
        dialog.setArguments(Bundle().apply { putString("MESSAGE_DATA", Gson().toJson(message)) })
        // A forced message cannot be dismissed by the back button or by tapping outside the
        // dialog.
        dialog.isCancelable = !message.force
        // The message is marked seen only on dismissal, and runBlocking makes the write finish
        // before the callback returns.
        dialog.onDismissCallback = { runBlocking { SetMessageSeen(viewModel, message.id)() } }
        // The message id also serves as the fragment tag.
        dialog.show(supportFragmentManager, message.id)
    }
}
