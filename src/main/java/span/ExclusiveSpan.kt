package span

/**
 * Marks a range of styled text (a link's text) without changing how it is drawn, so that later
 * code can find that range among the text's spans.
 */
class ExclusiveSpan
