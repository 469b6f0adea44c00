/*
 * Carries the dashboard's optional startup action between a Bundle and a typed NavArgs object.
 * toBundle stores it under the key "startupAction" as a Parcelable or a Serializable, depending on
 * which one StartupAction implements, and fromBundle reads it back from the same key. The two
 * methods must agree on that key.
 */
package app.dashboard.viewmodel

import android.os.Bundle
import android.os.Parcelable
import com.belriria.student.feature.onboarding.StartupAction
import java.io.Serializable
import androidx.navigation.NavArgs

data class DashboardActivityArgs(
    val startupAction: StartupAction?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch is chosen by the declared class, not by the value, so a null startupAction is
        // still written as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(StartupAction::class.java)) {
            result.putParcelable("startupAction", this.startupAction as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StartupAction::class.java)) {
            result.putSerializable("startupAction", this.startupAction as Serializable?)
        } else {
            throw UnsupportedOperationException(StartupAction::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): DashboardActivityArgs {
            // Setting the class loader lets the bundle unparcel StartupAction instances when it
            // reads them back.
            bundle.classLoader = DashboardActivityArgs::class.java.classLoader
            val __startupAction : StartupAction?
            if (bundle.containsKey("startupAction")) {
                if (Parcelable::class.java.isAssignableFrom(StartupAction::class.java) ||
                        Serializable::class.java.isAssignableFrom(StartupAction::class.java)) {
                    __startupAction = bundle.get("startupAction") as StartupAction?
                } else {
                    throw UnsupportedOperationException(StartupAction::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key throws here, but a key that is present and holds null yields args
                // with a null startupAction.
                throw IllegalArgumentException("Required argument \"startupAction\" is missing and does not have an android:defaultValue")
            }
            return DashboardActivityArgs(__startupAction)
        }
    }
}
