/*
 * Maps a list item to its view type, returned untyped as Any.
 */
package app.practice.lessons

import app.level.items.getViewType
import app.level.items.ListItem

object ModelToItemMapper : Function1<ListItem, Any> {
    override fun invoke(item: ListItem): Any {
        return item.getViewType()
    }
}
