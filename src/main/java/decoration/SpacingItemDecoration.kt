package decoration

/**
 * The list spacing decoration under the name the chatbot and progress summary lists use:
 * SpacingItemDecoration(orientation, spacingDp), see ItemSpacingDecoration.
 */
typealias SpacingItemDecoration = ItemSpacingDecoration
