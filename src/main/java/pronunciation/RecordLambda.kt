/*
 * Starts a recording: it tracks a pending analytics event, then configures the speech recognizer
 * and starts it.
 */
package pronunciation

import analytics2.AnalyticsEvent
import app.recording.RecordParams
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal suspend fun PronunciationViewModelImpl.record() {
    // Both first calls suspend until a non-null lesson id and exercise are available.
    val lessonId = lessonId.filterNotNull().first()
    val exercise = currentExercise.filterNotNull().first()
    analytics.track(
        AnalyticsEvent.PendingEventState(
            lessonId = lessonId,
            expressionText = exercise.expression.expression ?: "",
            expressionId = exercise.expression.id,
            language = exercise.targetLanguage.code
        )
    )
    // With no recognizer language code, the event is still tracked but recognition never starts.
    val srCode = exercise.targetLanguage.parentLanguageRes.srLanguageCode ?: return

    speechRecognizerAdapter.setParams(
        RecordParams(
            languageCode = srCode,
            expectedExpression = exercise.expression.expression
        )
    )
    // Called only after setParams, so the recognizer starts with the current language and expected
    // expression.
    speechRecognizerAdapter.start()
}
