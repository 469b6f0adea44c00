/*
 * Splits exercise text at {{n}} placeholders into text and gap fragments, then wraps the list in a
 * model with the builder, scope and completion flag. For example, "a {{1}} b" yields Text("a "),
 * Gap(0), Text(" b") and a final zero-width Text.
 */
package app.fillthegap

import fillthegap.model.FillTheGapModelImpl
import kotlinx.coroutines.CoroutineScope
import java.util.regex.Pattern

internal class GapTextParser(
    private val solvingFieldTextBuilder: SolvingFieldTextBuilder
) : GapTextFactory {

    override fun createSolvingText(
        scope: CoroutineScope,
        text: String,
        isAnswerCompleted: Boolean
    ): FillTheGapModelImpl {
        val fragments = mutableListOf<TextFragment>()
        val trimmed = text.trim()
        val matcher = Pattern.compile("\\{\\{[0-9]+\\}\\}").matcher(trimmed)
        var newStringStartPosition = 0
        // Gaps are numbered by order of appearance, and the number inside the braces is never
        // read, so a leading {{5}} still becomes gap 0.
        var gapIndex = 0
        while (matcher.find()) {
            // Empty text before a gap, such as at the start or between adjacent placeholders,
            // becomes a zero-width space, so every gap follows a text fragment.
            val beforeCurrentGap = trimmed.substring(newStringStartPosition, matcher.start()).let { fragmentText ->
                if (fragmentText.isEmpty()) {
                    "\u200b"
                } else {
                    fragmentText
                }
            }
            fragments += TextSegment(beforeCurrentGap)
            fragments += GapSegment(gapIndex)

            newStringStartPosition = matcher.end()
            gapIndex++
        }

        fragments += TextSegment(trimmed.substring(newStringStartPosition))
        // Appended even when there are no gaps, so the list always ends with text.
        fragments += TextSegment("\u200b")

        return FillTheGapModelImpl(
            solvingFieldTextBuilder,
            scope,
            isAnswerCompleted,
            fragments.toList()
        )
    }
}
