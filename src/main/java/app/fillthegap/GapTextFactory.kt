/*
 * Turns raw solving text into a fill-the-gap model bound to a coroutine scope.
 */
package app.fillthegap

import fillthegap.model.FillTheGapModel
import kotlinx.coroutines.CoroutineScope

interface GapTextFactory {
    fun createSolvingText(
        scope: CoroutineScope,
        text: String,
        isAnswerCompleted: Boolean
    ): FillTheGapModel
}
