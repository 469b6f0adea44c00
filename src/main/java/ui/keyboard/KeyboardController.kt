/*
 * Abstracts showing and hiding the soft keyboard, exposes its open or closed state as a StateFlow,
 * and ties state tracking to an activity's lifecycle.
 */
package ui.keyboard

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.StateFlow
import app.keyboard.KeyboardState

interface KeyboardController {

    fun showKeyboard(focusedView: EditText)

    fun hideKeyboard(focusedView: View)

    val state: StateFlow<KeyboardState>

    fun bindKeyboardStateEvents(activity: FragmentActivity)
}
