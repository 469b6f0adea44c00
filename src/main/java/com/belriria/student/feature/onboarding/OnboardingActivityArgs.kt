/*
 * toBundle and fromBundle use the same two keys, "redirect" and "startupAction", so a bundle made
 * by one is read back by the other; a missing key reads back as null.
 */
package com.belriria.student.feature.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belriria.student.feature.deeplink.model.DeeplinkAction

/** Extras of OnboardingActivity: a DKT redirect to finish and what the dashboard does first. */
data class OnboardingActivityArgs(
    val redirect: DeeplinkAction.DktRedirect? = null,
    val startupAction: StartupAction? = null,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("redirect", redirect)
        putParcelable("startupAction", startupAction)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): OnboardingActivityArgs {
            // The class loader is set so the Parcelable classes inside the bundle can be found
            // when they are unparcelled.
            bundle.classLoader = OnboardingActivityArgs::class.java.classLoader
            return OnboardingActivityArgs(
                bundle.getParcelable("redirect"),
                bundle.getParcelable("startupAction"),
            )
        }
    }
}
