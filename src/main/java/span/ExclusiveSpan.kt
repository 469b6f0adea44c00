package span

/** Marks a link's range in styled text, so the link text can be told apart from the rest. */
class ExclusiveSpan
