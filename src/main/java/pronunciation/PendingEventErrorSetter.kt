/*
 * Copies a pending event state into the ERROR status, carrying the error code from the recognizer
 * state it was built with.
 */
package pronunciation

import analytics2.AnalyticsEvent
import app.recording.SpeechRecognizerState

class PendingEventErrorSetter(private val error: SpeechRecognizerState?) :
    (AnalyticsEvent.PendingEventState) -> AnalyticsEvent.PendingEventState {

    override fun invoke(p1: AnalyticsEvent.PendingEventState): AnalyticsEvent.PendingEventState {
        return p1.copy(
            status = AnalyticsEvent.PendingEventState.Status.ERROR,
            errorCode = (error as SpeechRecognizerState.Error).errorCode
        )
    }
}
