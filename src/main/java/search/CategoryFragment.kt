package search

import api.ContentApi
import app.paging.ItemClickAdapter
import app.ui.adapters.MultiTypeAdapter
import com.android.app.R

/** The categories tab: the API's categories; a tap opens the category's posts. */
class CategoryFragment : ListTabFragment(R.string.categories) {
    override fun adapter() = MultiTypeAdapter(0, ItemClickAdapter(9, this))

    override suspend fun load(): List<Any> = ContentApi.service.getCategories().categories
}
