/*
 * A plain function, not an extension, that registers the result listener on the fragment it is
 * given.
 */
package choicedialog

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.belriria.student.feature.choice_dialog.Choice

/**
 * Hands [onChoice] each Choice a choice dialog posts to [fragment] under "CHOICE_REQUEST_KEY";
 * a result without a Choice is ignored.
 */
fun setChoiceDialogResultListener(fragment: Fragment, onChoice: (Choice) -> Unit) {
    // The untyped getParcelable is used on every API level. The safe cast turns a missing or
    // non-Choice value into a no-op.
    fragment.setFragmentResultListener("CHOICE_REQUEST_KEY") { _, bundle ->
        (bundle.getParcelable<Parcelable>("CHOICE") as? Choice)?.let(onChoice)
    }
}
