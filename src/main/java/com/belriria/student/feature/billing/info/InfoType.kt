/*
 * A closed set of parcelable cases passed to the info screen as navigation arguments. Data cases
 * hold nullable texts or a missed-out feature, and object cases carry nothing. Because the class
 * is sealed, a when over InfoType with no else branch must list every case.
 */
package com.belriria.student.feature.billing.info

import android.os.Parcelable
import app.factory.crashlytics.MissedOutFeature
import kotlinx.parcelize.Parcelize

/** What the info screen explains; passed to it as a navigation argument. */
sealed class InfoType : Parcelable {

    /** A purchase was attempted by a user who already has Pro; [message] comes from the server. */
    @Parcelize
    data class UserAlreadyPro(val message: String?) : InfoType()

    /**
     * The restore counterpart of UserAlreadyPro, for a restore that worked; message may be null.
     */
    @Parcelize
    data class RestorePurchaseSuccess(val message: String?) : InfoType()

    /**
     * Same shape for a restore that failed.
     */
    @Parcelize
    data class RestorePurchaseError(val message: String?) : InfoType()

    /** A feature that free users miss out on. */
    @Parcelize
    data class MissingFeature(val feature: MissedOutFeature) : InfoType()

    /**
     * Either text may be null.
     */
    @Parcelize
    data class PublicAdministrationExamRequirement(val title: String?, val message: String?) : InfoType()

    /** The subscription was bought on the web, so it is managed there. */
    @Parcelize
    object CrossPlatformSubscriptionWeb : InfoType()

    /** The subscription was bought on iOS, so it is managed there. */
    @Parcelize
    object CrossPlatformSubscriptioniOS : InfoType()

    /**
     * Object cases are singletons, and parcelize restores an object as that same instance, so
     * identity checks still hold after a round trip through a Bundle.
     */
    @Parcelize
    object ExpressionStrength : InfoType()

    @Parcelize
    object SupportProblemWithPro : InfoType()

    @Parcelize
    object Faq : InfoType()

    @Parcelize
    object FaqProVsFreeDifferences : InfoType()

    @Parcelize
    object FaqLearnOnMultipleDevices : InfoType()

    @Parcelize
    object FaqGiftPro : InfoType()

    @Parcelize
    object Faq7DayTrial : InfoType()

    @Parcelize
    object FaqWhyChooseBelririaPro : InfoType()
}
