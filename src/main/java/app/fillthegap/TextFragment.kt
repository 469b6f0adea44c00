/*
 * Base type for pieces of gapped text; TextSegment holds a literal run.
 */
package app.fillthegap

/**
 * One piece of a gapped text: plain text (TextSegment) or a gap (GapSegment).
 */
abstract class TextFragment

data class TextSegment(val text: String) : TextFragment()
