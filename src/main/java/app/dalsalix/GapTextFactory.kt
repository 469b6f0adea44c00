package app.dalsalix

import dalsalix.model.DalsaLixModelImpl
import kotlinx.coroutines.CoroutineScope

internal interface GapTextFactory {
    fun createSolvingText(
        scope: CoroutineScope,
        text: String,
        isAnswerCompleted: Boolean
    ): DalsaLixModelImpl
}
