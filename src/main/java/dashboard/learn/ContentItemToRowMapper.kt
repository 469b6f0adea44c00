package dashboard.learn

import app.level.items.ContentItemMapper
import app.level.items.ListItem

/**
 * Adapter exposing ContentItemMapper as a function; a null result means the item has no row.
 */
class ContentItemToRowMapper : Function1<ListItem, Row<*>?> {
    override fun invoke(item: ListItem): Row<*>? {
        return ContentItemMapper.map(item)
    }

    companion object {
        /**
         * Stateless, so one shared instance serves every caller.
         */
        val instance = ContentItemToRowMapper()
    }
}
