/*
 * Declares a holder that exposes timer-typed flows and state flows, and can be started and paused.
 */
package app.content

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ContentStateHolder {
    val progressFlow: Flow<TimerTime>
    val reviewFlow: Flow<TimerTime>
    val lessonFlow: Flow<TimerTime>
    val errorState: StateFlow<TimerTime>
    val sessionState: StateFlow<TimerProgress>
    val userState: StateFlow<TimerAppearance>
    val bannerState: StateFlow<TimerVisibility>
    fun start()
    /**
     * Unlike start, pause returns a Flow that callers collect to see its Unit results.
     */
    fun pause(): Flow<Unit>
}
