/*
 * Listens for the login result and passes its AuthenticationProvider, if any, to a callback.
 */
package app.login

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.setFragmentResultListener
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.model.user.AuthenticationProvider

fun BaseFragment.setThirdPartyLoginResultListener(onAction: (AuthenticationProvider) -> Unit) {
    setFragmentResultListener("THIRD_PARTY_LOGIN_REQUEST_KEY") { key, bundle ->
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the typed getParcelable; earlier versions cast the untyped
            // value.
            bundle.getParcelable("THIRD_PARTY_LOGIN_TYPE", AuthenticationProvider::class.java)
        } else {
            bundle.getParcelable<Parcelable>("THIRD_PARTY_LOGIN_TYPE") as? AuthenticationProvider
        }

        // A missing or wrongly typed value is ignored, so the callback runs only for a provider.
        type?.let(onAction)
    }
}
