/*
 * Implements KeyboardController by copying the shared KeyboardStateEvents live data into a
 * StateFlow and by choosing inset-based or InputMethodManager keyboard calls by API level. The
 * state starts as CLOSED. bindKeyboardStateEvents must be called for each activity, so that its
 * content view is watched and the shared state is reset to CLOSED when the activity is destroyed.
 */
package ui.keyboard

import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.keyboard.KeyboardState
import keyboardstate.KeyboardStateEvents
import keyboardstate.KeyboardStateObserver

class KeyboardControllerImpl(private val inputMethodManager: InputMethodManager) :
    KeyboardController {

    private val _state = MutableStateFlow(KeyboardState.CLOSED)
    override val state = _state.asStateFlow()

    init {
        KeyboardStateEvents.liveData().apply {
            // observeForever has no lifecycle owner, so this observer stays registered for the
            // controller's whole lifetime.
            observeForever(StateUpdater())
        }
    }

    override fun showKeyboard(focusedView: EditText) {
        // From Android R the window insets controller is used, and the safe call makes the request
        // a no-op when the view has no controller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            focusedView.windowInsetsController?.show(WindowInsets.Type.ime())
        } else {
            inputMethodManager.showSoftInput(focusedView, 0)
        }
    }

    override fun hideKeyboard(focusedView: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            focusedView.windowInsetsController?.hide(WindowInsets.Type.ime())
        } else {
            inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
    }

    override fun bindKeyboardStateEvents(activity: FragmentActivity) {
        activity.lifecycle.addObserver(
            KeyboardStateObserver(activity.findViewById(android.R.id.content))
        )
        activity.lifecycle.addObserver(
            KeyboardLifecycleObserver()
        )
    }

    private inner class StateUpdater : (KeyboardState) -> Unit {
        override fun invoke(state: KeyboardState) {
            _state.value = state
        }
    }

    private class KeyboardLifecycleObserver : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Resetting the shared state here keeps a destroyed activity from leaving the keyboard
            // reported as open.
            KeyboardStateEvents.setState(KeyboardState.CLOSED)
        }
    }
}
