package span

/** Marker span: tags the range of a custom link so it can be told apart from the rest. */
class ExclusiveSpan
