/*
 * Sends the whole current text of the class code field to the fragment's view model after every
 * edit. The before and after callbacks do nothing.
 */
package classroom.join

import android.text.Editable
import android.text.TextWatcher
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment

class ClassroomJoinInputWatcher(val fragment: ClassroomJoinFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.viewModel.onClassCodeChanged(s.toString())
    }

}
