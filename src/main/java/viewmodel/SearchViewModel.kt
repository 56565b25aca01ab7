/*
 * Each search call builds a new pager for the query. Its loader asks the API for that query's
 * posts one page at a time.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import api.ContentApi
import app.paging.PageLoader
import app.paging.Pager
import app.paging.PagingComponents
import app.paging.ScrollWindow
import com.android.app.models.Post

/** Pages the API's search results for a query. */
class SearchViewModel : ViewModel() {
    fun search(query: String): PagingComponents =
        Pager(ScrollWindow()) { PageLoader<Post> { page -> ContentApi.service.search(query, page).posts } }.components()
}
