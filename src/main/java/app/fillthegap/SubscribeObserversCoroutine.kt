/*
 * Suspends while collecting the screen model's solving text, showing each emitted value in the
 * exercise text view until the flow completes or the caller is cancelled.
 */
package app.fillthegap

import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun subscribeObservers(fragment: FillTheGapFragment) {
    val collector = object : FlowCollector<CharSequence?> {
        override suspend fun emit(value: CharSequence?) {
            fragment.binding.exerciseTextView.text = value
        }
    }
    fragment.getScreenModel().solvingText.collect(collector)
}
