/*
 * Passes each touch action on to the downstream collector, except a TimedActionDown that arrives
 * while the view model's audio permission currently reads as denied.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.FlowCollector
import permission2.isDenied
import pronunciation.TimedTouchAction

internal class FilterNotCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: ChatbotViewModelImpl,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The permission is read again for every value, so a change in permission takes effect
        // from the next press.
        if (value !is TimedTouchAction.TimedActionDown ||
            !viewModel.audioPermission.current().isDenied
        ) {
            downstream.emit(value)
        }
    }
}
