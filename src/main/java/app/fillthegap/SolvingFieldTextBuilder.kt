/*
 * Both setters return the concrete SpannableTextBuilder, so calls to its other setters can be
 * chained.
 */
package app.fillthegap

internal interface SolvingFieldTextBuilder {
    fun setFragments(fragments: List<TextFragment>): SpannableTextBuilder
    fun setActiveGapIndex(gapIndex: Long?): SpannableTextBuilder
}
