/*
 * Runs the given action only when the editor action is send and the field holds non-blank text.
 */
package app.imeaction

import android.widget.EditText
import android.widget.TextView
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

class SendImeActionListener(
    private val editText: EditText,
    private val action: () -> Unit
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND && editText.text.toString().isNotBlank()) {
            action.invoke()
        }

        // Every editor action is reported as handled, including ones that trigger nothing.
        return true
    }

}
