/*
 * Single process-wide LiveData holding the latest keyboard state; it starts as CLOSED.
 */
package keyboardstate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.keyboard.KeyboardState

/** Process-wide keyboard state, written by [KeyboardStateObserver] and read by the keyboard controller. */
object KeyboardStateEvents {
    private val state = MutableLiveData(KeyboardState.CLOSED)

    fun liveData(): LiveData<KeyboardState> = state

    fun setState(keyboardState: KeyboardState) {
        // Equal values are skipped, so observers are told only of real changes; setting value must
        // happen on the main thread.
        if (state.value != keyboardState) state.value = keyboardState
    }
}
