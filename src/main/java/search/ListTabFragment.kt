/*
 * Base for list tabs: subclasses supply the adapter and a suspending loader. onViewCreated sets
 * the title, attaches the adapter, then runs the loader in the lifecycle scope and submits what it
 * returns.
 */
package search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentPostsBinding
import app.prefs.log
import app.ui.adapters.MultiTypeAdapter
import kotlinx.coroutines.launch

/** A tab that shows a titled list of what it loads from the API. */
abstract class ListTabFragment(private val title: Int) : BaseFragment() {
    lateinit var binding: FragmentPostsBinding

    abstract fun adapter(): MultiTypeAdapter

    abstract suspend fun load(): List<Any>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentPostsBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View) {
        binding.title.setText(title)
        val adapter = adapter()
        binding.postsList.adapter = adapter
        lifecycleScope.launch {
            try {
                // The load is cancelled with the fragment's lifecycle. Any exception is logged
                // under the subclass's simple name, and the list is left empty.
                adapter.submitList(load())
            } catch (e: Exception) {
                log("${javaClass.simpleName} ## ${e.message}")
            }
        }
    }
}
