/*
 * Filters a ModelAdapter's items with a caller-supplied predicate and keeps a snapshot of the
 * unfiltered list, so that each new constraint filters the full set and not the previous result.
 * performFiltering builds the result and publishResults replaces the adapter's items with it. An
 * empty constraint restores the snapshot and then drops it.
 */
package item.adapter

import com.mikepenz.fastadapter.GenericItem as Item
import com.mikepenz.fastadapter.adapters.ModelAdapter

open class ItemFilter(private val itemAdapter: ModelAdapter<Item, Item>) : android.widget.Filter() {

    /**
     * Null means no filter is active.
     */
    private var originalItems: List<Item>? = null
    private var constraint: CharSequence? = null
    var predicate: ((Item, CharSequence?) -> Boolean)? = null

    fun getConstraint(): CharSequence? {
        return constraint
    }

    fun resetFilter() {
        // Runs both steps synchronously on the calling thread.
        publishResults(null, performFiltering(null))
    }

    override fun performFiltering(charSequence: CharSequence?): FilterResults {
        val filterResults = FilterResults()
        // The values stay null, so publishResults leaves the adapter untouched.
        if (originalItems == null && (charSequence == null || charSequence.isEmpty())) {
            return filterResults
        }
        itemAdapter.fastAdapter?.extensions?.forEach {
            it.performFiltering(charSequence)
        }

        constraint = charSequence
        // Taken on the first non-empty constraint: with 10 items, "a" might show 4, and a later
        // "ab" still filters all 10.
        val currentItems = originalItems ?: ArrayList(itemAdapter.adapterItems).also {
            originalItems = it
        }

        if (charSequence.isNullOrEmpty()) {
            val results = currentItems

            filterResults.values = results
            filterResults.count = results.size

            originalItems = null
        } else {
            val results: List<Item> = predicate?.run {
                currentItems.filter { this(it, charSequence) }
            } ?: itemAdapter.adapterItems

            filterResults.values = results
            filterResults.count = results.size
        }
        return filterResults
    }

    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
        val results = filterResults.values ?: return
        itemAdapter.set(results as List<Item>, false, null)
    }
}
