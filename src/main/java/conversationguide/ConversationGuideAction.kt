/*
 * Close is the only action: a singleton with data-object equality and toString.
 */
package conversationguide

/**
 * Actions the guide screen sends once to its fragment.
 */
sealed class ConversationGuideAction {
    data object Close : ConversationGuideAction()
}
