/*
 * Renders the fragment list into styled, tappable text. The fluent setters store fragments, the
 * active gap, answers and results, and build() reads their current values. It appends plain text
 * unchanged, and each gap as padded answer text or a blank placeholder carrying annotation, font,
 * click and colour spans. Gap state is looked up by the gap index widened to Long. The context
 * provider must yield a context whenever a gap is built, or build throws.
 */
package app.fillthegap

import android.text.Annotation
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.dragdrop.PotentialAnswer
import app.fillthegap.TapClassification.Correct
import app.fillthegap.TapClassification.Empty
import app.fillthegap.TapClassification.EmptyHighlighted
import app.fillthegap.TapClassification.Filled
import app.fillthegap.TapClassification.FilledHighlighted
import app.fillthegap.TapClassification.Incorrect
import fillthegap.model.ActiveGapUpdater
import app.span.CustomTypefaceSpan
import com.application.xeropan.R

internal class SpannableTextBuilder(private val fillTheGapContextProvider: FillTheGapContextProvider) : SolvingFieldTextBuilder {

    private var fragments: List<TextFragment> = listOf()
    private var activeGapIndex: Long? = null
    /**
     * A key marks its gap as answered, and the answer's text is shown inside the gap.
     */
    private var answerByGapIndex: Map<Long, PotentialAnswer> = mapOf()
    /**
     * A key marks its gap as graded, true for correct and false for incorrect; grading outranks
     * answers and highlighting.
     */
    private var resultByGapIndex: Map<Long, Boolean> = mapOf()
    /**
     * Called with the tapped gap by GapClickableSpan; only setOnClick replaces it.
     */
    internal var onClickListener: (GapSegment) -> Unit = {}
        private set

    override fun setFragments(fragments: List<TextFragment>): SpannableTextBuilder {
        this.fragments = fragments
        return this
    }

    override fun setActiveGapIndex(gapIndex: Long?): SpannableTextBuilder {
        activeGapIndex = gapIndex
        return this
    }

    fun setAnswerByGapIndex(answerByGapIndex: Map<Long, PotentialAnswer>): SpannableTextBuilder {
        this.answerByGapIndex = answerByGapIndex
        return this
    }

    fun setResultByGapIndex(resultByGapIndex: Map<Long, Boolean>): SpannableTextBuilder {
        this.resultByGapIndex = resultByGapIndex
        return this
    }

    fun setOnClick(onClick: ActiveGapUpdater): SpannableTextBuilder {
        this.onClickListener = onClick
        return this
    }

    fun build(): SpannableStringBuilder {
        val currentActiveGapIndex = activeGapIndex

        val result = SpannableStringBuilder()
        fragments.forEach { fragment ->
            when (fragment) {
                is TextSegment -> result.append(fragment.text)
                is GapSegment -> {
                    val gapIndex = fragment.index.toLong()
                    val potentialAnswer = answerByGapIndex[gapIndex]
                    // Both forms start with a space and a no-break space and end the same way. The
                    // blank form is seven no-break spaces, a left-to-right mark and seven more, so
                    // an empty gap keeps its width.
                    val text = if (potentialAnswer != null) {
                        " \u00A0\u200E${potentialAnswer.text}\u200E\u00A0 "
                    } else {
                        " \u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u200E\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0\u00A0 "
                    }
                    // The spans leave out the two padding characters on each side of the gap text
                    val startSpanIndex = result.length + 2
                    // Example: with result length 10 and answer "cat", the text is 9 characters
                    // long, so the spans cover 12 to 17, the marks and "cat" only.
                    val endSpanIndex = result.length + text.length - 2
                    val isActiveGap = currentActiveGapIndex == gapIndex
                    val isAnswerCorrect = resultByGapIndex[gapIndex]
                    // A result wins even for an unanswered gap; otherwise an answer makes the gap
                    // Filled, and being active only adds the highlight.
                    val tapType: TapClassification = when {
                        isAnswerCorrect != null -> if (isAnswerCorrect) Correct else Incorrect
                        answerByGapIndex.contains(gapIndex) -> if (isActiveGap) FilledHighlighted else Filled
                        isActiveGap -> EmptyHighlighted
                        else -> Empty
                    }
                    result.append(text)

                    result.setSpan(
                        Annotation("", tapType.name),
                        startSpanIndex,
                        endSpanIndex,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The font is loaded for each gap; with no context, build() throws before this
                    // gap gets any further span.
                    val robotoMedium = fillTheGapContextProvider.get()?.let { ResourcesCompat.getFont(it, R.font.roboto_medium) }
                        ?: throw IllegalStateException("There is no Fill The Gap context! It must be set in FillTheGapContextProvider!")
                    // EXCLUSIVE_INCLUSIVE lets text inserted at the span end take the font too,
                    // unlike the annotation and click spans.
                    result.setSpan(
                        CustomTypefaceSpan(robotoMedium),
                        startSpanIndex,
                        endSpanIndex,
                        SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    result.setSpan(
                        GapClickableSpan(this, fragment),
                        startSpanIndex,
                        endSpanIndex,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Only graded gaps get a foreground colour; every other state keeps the
                    // default text colour.
                    val color = when (tapType) {
                        Correct -> ContextCompat.getColor(fillTheGapContextProvider.get() ?: throw IllegalStateException("There is no Fill The Gap context! It must be set in FillTheGapContextProvider!"), R.color.success_500)
                        Incorrect -> ContextCompat.getColor(fillTheGapContextProvider.get() ?: throw IllegalStateException("There is no Fill The Gap context! It must be set in FillTheGapContextProvider!"), R.color.error_500)
                        else -> null
                    }
                    color?.let {
                        result.setSpan(ForegroundColorSpan(it), startSpanIndex, endSpanIndex, SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                }
            }
        }
        return result
    }
}
