package choice

import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.choice_dialog.Choice

/** Entry point of screens that open the choice dialog and wait for the user's choice. */
object ChoiceDialogHolder {
    /** Calls [onChoice] with each choice the choice dialog sends back to [fragment]. */
    fun listenChoice(fragment: BaseFragment, onChoice: (Choice) -> Unit) =
        fragment.setChoiceResultListener(onChoice)
}
