/*
 * Parcelable singletons, so an action fits into a Bundle such as the one OnboardingActivityArgs
 * builds; as data objects, their equality and toString go by type.
 */
package com.belriria.student.feature.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the dashboard does once after start (handed over in the activity's arguments, e.g. from a
 * push notification or a language change). Nothing marks a handled or absent action.
 */
sealed class StartupAction : Parcelable {
    @Parcelize
    data object Nothing : StartupAction()

    @Parcelize
    data object ShowLevelChooser : StartupAction()

    @Parcelize
    data object ShowClassroomTab : StartupAction()

    @Parcelize
    data object OpenShop : StartupAction()
}
