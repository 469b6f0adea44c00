/*
 * Wraps a touch-action flow so that every collection sends its values through FilterNotCollector;
 * the wrapper does nothing until collect is called.
 */
package com.belriria.student.feature.dashboard.learning.chatbot

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pronunciation.TimedTouchAction

internal class FilterNotFlow(
    private val source: Flow<TimedTouchAction>,
    private val viewModel: ChatbotViewModelImpl,
) : Flow<TimedTouchAction> {

    override suspend fun collect(collector: FlowCollector<TimedTouchAction>) {
        source.collect(FilterNotCollector(collector, viewModel))
    }
}
