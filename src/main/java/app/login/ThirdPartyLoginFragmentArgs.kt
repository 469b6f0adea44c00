/*
 * Reads the third-party login screen's navigation argument from a Bundle and requires a non-null
 * login type.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.onboarding.third_party_login.ThirdPartyLoginType
import java.io.Serializable

data class ThirdPartyLoginFragmentArgs(
    val thirdPartyLoginType: ThirdPartyLoginType
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ThirdPartyLoginFragmentArgs {
            // The class loader is set so the bundle can read back a parceled login type.
            bundle.setClassLoader(ThirdPartyLoginFragmentArgs::class.java.classLoader)
            val thirdPartyLoginType = if (bundle.containsKey("thirdPartyLoginType")) {
                when {
                    // The type check looks only at the class; when it passes, the stored value is
                    // cast and may still be null.
                    Parcelable::class.java.isAssignableFrom(ThirdPartyLoginType::class.java) || Serializable::class.java.isAssignableFrom(ThirdPartyLoginType::class.java) -> bundle.get("thirdPartyLoginType") as ThirdPartyLoginType?
                    else -> throw UnsupportedOperationException(ThirdPartyLoginType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key fails here, before the null check below is reached.
                throw IllegalArgumentException("Required argument \"thirdPartyLoginType\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is rejected separately.
            thirdPartyLoginType ?: throw IllegalArgumentException("Argument \"thirdPartyLoginType\" is marked as non-null but was passed a null value.")
            return ThirdPartyLoginFragmentArgs(thirdPartyLoginType)
        }
    }
}
