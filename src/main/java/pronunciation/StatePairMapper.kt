/*
 * Wraps each collected value with a fixed playback state and sends the pair downstream.
 */
package pronunciation

import kotlinx.coroutines.flow.FlowCollector

internal class StatePairMapper<T>(
    private val downstream: FlowCollector<Pair<PlaybackState, PronunciationUiEvent>>,
    private val state: PlaybackState,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(
            Pair(
                first = state,
                second = value as PronunciationUiEvent
            )
        )
    }
}
