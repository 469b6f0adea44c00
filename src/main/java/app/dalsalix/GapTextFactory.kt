package app.dalsalix

import dalsalix.model.DalsaLixModel
import kotlinx.coroutines.CoroutineScope

interface GapTextFactory {
    fun createSolvingText(
        scope: CoroutineScope,
        text: String,
        isAnswerCompleted: Boolean
    ): DalsaLixModel
}
