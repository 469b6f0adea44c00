package com.belriria.student.feature.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the dashboard does first after startup. */
sealed class StartupAction : Parcelable {
    @Parcelize data object Nothing : StartupAction()
    @Parcelize data object ShowLevelChooser : StartupAction()
    @Parcelize data object ShowClassroomTab : StartupAction()
    @Parcelize data object OpenShop : StartupAction()
}
