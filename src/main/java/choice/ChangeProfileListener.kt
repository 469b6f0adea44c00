/*
 * Registers a listener for the choice dialog's result on this fragment and reads the Choice with
 * the getParcelable form the running Android version supports.
 */
package choice

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.belriria.student.feature.choice_dialog.Choice

/**
 * Passes the choice the choice dialog sends under "CHOICE_REQUEST_KEY" on to [onChoice]; a
 * missing choice is dropped.
 */
fun Fragment.setChangeProfileListener(onChoice: (Choice) -> Unit) {
    setFragmentResultListener("CHOICE_REQUEST_KEY") { _, bundle ->
        val choice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The class-typed getParcelable exists from API 33 (TIRAMISU); older versions fall
            // back to the deprecated untyped call.
            bundle.getParcelable("CHOICE", Choice::class.java)
        } else {
            @Suppress("DEPRECATION") bundle.getParcelable<Choice>("CHOICE")
        }
        choice?.let(onChoice)
    }
}
