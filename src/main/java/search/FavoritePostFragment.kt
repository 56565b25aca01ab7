package search

import api.ContentApi
import app.paging.ItemClickAdapter
import app.ui.adapters.MultiTypeAdapter
import com.android.app.R

/** The favourites tab: the API's favourite posts; a tap opens the post. */
class FavoritePostFragment : ListTabFragment(R.string.favorites) {
    override fun adapter() = MultiTypeAdapter(5, ItemClickAdapter(11, this))

    override suspend fun load(): List<Any> = ContentApi.service.getFavorites().posts
}
