package app.blanks

import android.widget.EditText
import app.factory.exercise.AnswerItem

// Inserts the tapped answer text at the cursor position of the input.
class TextInsertAction(
    private val text: EditText
) : Function2<AnswerItem, Int, Unit> {

    override fun invoke(item: AnswerItem, position: Int) {
        val answer = item.answer.text

        val selectionStart = text.selectionStart
        // The text is split at the cursor and the answer goes between the halves, e.g. "ab|c" with
        // "x" gives "abxc".
        val s1 = text.text.toString().substring(0, selectionStart)
        val s2 = text.text.toString().substring(selectionStart, text.text.length)

        text.setText("$s1$answer$s2")
        // The cursor moves to just after the inserted answer.
        text.setSelection("$s1$answer".length)
    }
}
