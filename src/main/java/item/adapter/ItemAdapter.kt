package item.adapter

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ModelAdapter

/**
 * The interceptor maps each element to itself, so the adapter's models are its items.
 */
open class ItemAdapter<Item : GenericItem>: ModelAdapter<Item, Item>({ element: Item -> element }) {

    companion object
}
