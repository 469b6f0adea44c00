package com.belriria.student.feature.deeplink.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Closed set of outcomes a deep link can resolve to, so a `when` over it can cover every case
 * without an else branch.
 */
sealed class DeeplinkAction {
    /**
     * invitationToken is nullable, so a join can be built from the classroom code alone.
     */
    data class ClassroomJoin(val classroomCode: String, val invitationToken: String?): DeeplinkAction() {
        override fun toString(): String {
            return "ClassroomJoin(classroomCode=$classroomCode, invitationToken=$invitationToken)"
        }
    }

    data class PublicAdministrationLogin(val authToken: String): DeeplinkAction() {
        override fun toString(): String {
            return "PublicAdministrationLogin(authToken=$authToken)"
        }
    }

    /**
     * Only this action is Parcelable, so it is the only one that can be put into a Bundle or
     * Intent extra; both ids default to null.
     */
    @Parcelize
    data class DktRedirect(val idpIdToken: String, val dktAssignmentId: Long? = null, val lessonId: Long? = null): DeeplinkAction(), Parcelable
    /**
     * Carries no data, so one shared instance serves every use.
     */
    data object ShopRedirect : DeeplinkAction() {
        override fun toString(): String = "ShopRedirect"
    }

    data object PlayStoreSubscriptionsRedirect : DeeplinkAction() {
        override fun toString(): String = "PlayStoreSubscriptionsRedirect"
    }

    /**
     * toString returns "Nothing" rather than the object's own name.
     */
    data object NothingAction: DeeplinkAction() {
        override fun toString(): String {
            return "Nothing"
        }
    }
}
