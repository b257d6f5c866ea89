package item.adapter

import fastadapter.Item
import item.source.ItemSource

/**
 * The factory cast lets the adapter map each element to an Item, or to null.
 */
open class ItemAdapter: AbstractAdapter<Item>(ItemSource.factory as (element: Item) -> Item?) {

    companion object
}
