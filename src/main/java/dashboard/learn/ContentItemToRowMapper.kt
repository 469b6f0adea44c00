/*
 * Maps each list item to the row view type reported by its getViewType extension; the companion
 * holds one shared mapper instance.
 */
package dashboard.learn

import app.level.items.getViewType
import app.level.items.ListItem

class ContentItemToRowMapper : Function1<ListItem, Int> {
    override fun invoke(item: ListItem): Int {
        return item.getViewType()
    }

    companion object {
        val instance = ContentItemToRowMapper()
    }
}
