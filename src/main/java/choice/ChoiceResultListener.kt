/*
 * Listens for the choice dialog's result on a BaseFragment and reads the Choice with the
 * getParcelable form that fits the running API level.
 */
package choice

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.setFragmentResultListener
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.choice_dialog.Choice

/**
 * Calls onChoice with the choice a choice dialog sends back; a missing or wrongly typed result is
 * dropped.
 */
fun BaseFragment.setChoiceResultListener(onChoice: (Choice) -> Unit) {
    setFragmentResultListener("CHOICE_REQUEST_KEY") { _, bundle ->
        val choice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("CHOICE", Choice::class.java)
        } else {
            // Below API 33 the untyped read and the safe cast turn a value of another type into
            // null instead of throwing.
            bundle.getParcelable<Parcelable>("CHOICE") as? Choice
        }
        choice?.let(onChoice)
    }
}
