package app.imeaction

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class CursorPositionWatcher(private val editText: EditText) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = Unit
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    /**
     * For example, inserting 3 characters at index 5 puts the cursor at 8.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Moves the cursor to the end of the newly inserted text
        editText.setSelection(start + count)
    }
}
