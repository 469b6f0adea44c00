/*
 * Gives each chatbot list item's itemViewType as the value read for that item.
 */
package chatbot.ui

object ChatbotItemTextGetter {
    operator fun invoke(item: ChatbotListItem): Any? {
        return item.itemViewType
    }
}
