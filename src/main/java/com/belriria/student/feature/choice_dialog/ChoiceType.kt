/*
 * Defines the fixed set of two-button choice dialogs as a sealed hierarchy. Each subtype supplies
 * resource ids for the title, description and button labels, plus the primary button style and
 * whether the dialog can be cancelled. Subtypes with no input are data objects; those with input
 * are data classes whose constructor argument picks or supplies the description. Every subtype
 * implements Parcelable by hand: only its own constructor argument, or a placeholder int for
 * objects, goes into the parcel, and the base-class fields are recomputed from it on read. Each
 * writeToParcel must stay in step with its CREATOR's createFromParcel, reading the same values in
 * the same order.
 */
package com.belriria.student.feature.choice_dialog

import android.os.Parcelable
import com.application.xeropan.R
import com.google.android.gms.common.annotation.KeepName
import app.model.ButtonStyle

/**
 * In every shown subtype the body text comes from exactly one of htmlDescriptionRes,
 * descriptionRes or description. description() requires descriptionRes or description to be
 * non-null, so subtypes that set only htmlDescriptionRes (MissingGoogleApp,
 * MarketingAndAnalyticalConsent) have to be rendered from that field instead.
 */
@KeepName
sealed class ChoiceType(
    val illustrationRes: Int? = null,
    val title: Int,
    val htmlDescriptionRes: Int? = null,
    val descriptionRes: Int? = null,
    val description: String? = null,
    val primaryButtonLabel: Int,
    val secondaryButtonLabel: Int,
    val primaryButtonStyle: ButtonStyle,
    val isCancellable: Boolean,
) : Parcelable {

    // The description resource id if set, otherwise the plain description text
    fun description() = descriptionRes ?: description!!
    /**
     * Passes the caller-given messageRes through as descriptionRes, so the same title and buttons
     * can carry different messages. Data-class equality looks only at constructor properties, so
     * two instances are equal exactly when their messageRes match.
     */
    data class MissingGoogleMicrophonePermission(val messageRes: Int) : ChoiceType(
        null,
        R.string.missing_google_microphone_permission_title,
        null,
        messageRes,
        null,
        R.string.missing_google_microphone_permission_open_google_button,
        R.string.cancel_cta_label,
        ButtonStyle.PRIMARY,
        false
    ) {

        /**
         * Writes only messageRes; every other base field is a constant or derived from it, so
         * nothing else needs storing.
         */
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeInt(messageRes)
        }

        /**
         * No file descriptors are written, so the content flags are 0.
         */
        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MissingGoogleMicrophonePermission> {
                override fun createFromParcel(source: android.os.Parcel): MissingGoogleMicrophonePermission? {
                    // Reads back the single int written by writeToParcel and rebuilds through the
                    // constructor, which recomputes all base fields; although the return type is
                    // nullable, this path never yields null.
                    return MissingGoogleMicrophonePermission(source.readInt())
                }

                // Returns an array of nulls of the requested size for the framework to fill.
                override fun newArray(size: Int) = arrayOfNulls<MissingGoogleMicrophonePermission>(size)
            }
        }
    }

    data object MissingGoogleApp : ChoiceType(
        illustrationRes = null,
        title = R.string.missing_google_app_title,
        htmlDescriptionRes = R.string.missing_google_app_message,
        descriptionRes = null,
        description = null,
        primaryButtonLabel = R.string.missing_google_app_download_google_button,
        secondaryButtonLabel = R.string.cancel_cta_label,
        primaryButtonStyle = ButtonStyle.PRIMARY,
        isCancellable = false
    ) {
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // A placeholder int is written even though the object carries no data.
            // createFromParcel consumes it, so the two calls must change together or later reads
            // from the same parcel start one int off.
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<MissingGoogleApp> {
            override fun createFromParcel(source: android.os.Parcel): MissingGoogleApp {
                // The value is discarded; reading it only advances past the placeholder.
                source.readInt()
                // Returns the singleton rather than a new instance, so identity and equality with
                // MissingGoogleApp hold after a round trip.
                return MissingGoogleApp
            }

            override fun newArray(size: Int) = arrayOfNulls<MissingGoogleApp>(size)
        }
    }

    /**
     * The error message is plain text passed as description, so description() returns this String
     * rather than an Int resource id.
     */
    data class ChangeB2CProfile(
        val errorMessage: String
    ) : ChoiceType(
        null,
        R.string.login_link_account_dialog_title,
        null,
        null,
        errorMessage,
        R.string.login_link_account_dialog_primary_button_label,
        R.string.login_link_account_dialog_secondary_button_label,
        ButtonStyle.PRIMARY,
        false
    ) {

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // errorMessage is non-null, so a non-null string is always written and the !! in
            // createFromParcel holds for parcels written here.
            dest.writeString(errorMessage)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChangeB2CProfile> {
                override fun createFromParcel(source: android.os.Parcel): ChangeB2CProfile?{
                    return ChangeB2CProfile(source.readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<ChangeB2CProfile>(size)
            }
        }
    }


    /**
     * Like the other data objects, its parcel content is a single placeholder int.
     */
    data object LearnFromTargetLanguage : ChoiceType(
        illustrationRes = null,
        title = R.string.switch_to_english_title,
        htmlDescriptionRes = null,
        descriptionRes = R.string.switch_to_english_description,
        description = null,
        primaryButtonLabel = R.string.switch_to_english_primary_button_label,
        secondaryButtonLabel = R.string.switch_to_english_secondary_button_label,
        primaryButtonStyle = ButtonStyle.PRIMARY,
        isCancellable = false
    ) {
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<LearnFromTargetLanguage> {
            override fun createFromParcel(source: android.os.Parcel): LearnFromTargetLanguage {
                source.readInt()
                return LearnFromTargetLanguage
            }

            override fun newArray(size: Int) = arrayOfNulls<LearnFromTargetLanguage>(size)
        }
    }

    /**
     * Uses the DESTRUCTIVE primary style, which among the shown subtypes only DeleteUser shares.
     */
    data object Logout : ChoiceType(
        illustrationRes = null,
        title = R.string.settings_logout_title,
        htmlDescriptionRes = null,
        descriptionRes = R.string.settings_logout_description,
        description = null,
        primaryButtonLabel = R.string.settings_logout,
        secondaryButtonLabel = R.string.cancel_cta_label,
        primaryButtonStyle = ButtonStyle.DESTRUCTIVE,
        isCancellable = false
    ) {
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<Logout> {
            override fun createFromParcel(source: android.os.Parcel): Logout {
                source.readInt()
                return Logout
            }

            override fun newArray(size: Int) = arrayOfNulls<Logout>(size)
        }
    }

    /**
     * Its body comes from htmlDescriptionRes, as with MissingGoogleApp, so description() cannot be
     * used for it.
     */
    data object MarketingAndAnalyticalConsent : ChoiceType(
        illustrationRes = null,
        title = R.string.consent_home_title,
        htmlDescriptionRes = R.string.consent_home_description,
        descriptionRes = null,
        description = null,
        primaryButtonLabel = R.string.consent_home_primary_button_title,
        secondaryButtonLabel = R.string.consent_home_secondary_button_title,
        primaryButtonStyle = ButtonStyle.PRIMARY,
        isCancellable = false
    ) {
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketingAndAnalyticalConsent> {
            override fun createFromParcel(source: android.os.Parcel): MarketingAndAnalyticalConsent {
                source.readInt()
                return MarketingAndAnalyticalConsent
            }

            override fun newArray(size: Int) = arrayOfNulls<MarketingAndAnalyticalConsent>(size)
        }
    }

    /**
     * The primary button reuses the settings delete label but keeps the PRIMARY style, unlike
     * Logout and DeleteUser.
     */
    data object ClearCache : ChoiceType(
        illustrationRes = null,
        title = R.string.clear_cache_dialog_title,
        htmlDescriptionRes = null,
        descriptionRes = R.string.clear_cache_description,
        description = null,
        primaryButtonLabel = R.string.settings_delete_button_label,
        secondaryButtonLabel = R.string.cancel_cta_label,
        primaryButtonStyle = ButtonStyle.PRIMARY,
        isCancellable = false
    ) {
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<ClearCache> {
            override fun createFromParcel(source: android.os.Parcel): ClearCache {
                source.readInt()
                return ClearCache
            }

            override fun newArray(size: Int) = arrayOfNulls<ClearCache>(size)
        }
    }

    /**
     * isPro picks the description: true gives the pro text and false the trial text, while the
     * title, buttons and style stay fixed. Unlike most subtypes, it is cancellable.
     */
    data class DeleteUser(
        val isPro: Boolean
    ) : ChoiceType(
        null,
        R.string.settings_delete_profile_title,
        null,
        if (isPro) R.string.settings_delete_profile_description_pro else R.string.settings_delete_profile_description_trial,
        null,
        R.string.delete_button_label,
        R.string.cancel_cta_label,
        ButtonStyle.DESTRUCTIVE,
        true
    ) {
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // The Boolean is encoded as an int: true writes 1 and false writes 0.
            dest.writeInt(if (isPro) 1 else 0)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeleteUser> {
                override fun createFromParcel(source: android.os.Parcel): DeleteUser? {
                    // Any non-zero int decodes as true, so a written 1 yields DeleteUser(true) and
                    // with it the pro description.
                    return DeleteUser(source.readInt() != 0)
                }

                override fun newArray(size: Int) = arrayOfNulls<DeleteUser>(size)
            }
        }
    }

    data object ChangeDktProfile : ChoiceType(
        illustrationRes = null,
        title = R.string.login_from_dkt_to_dkt_title,
        htmlDescriptionRes = null,
        descriptionRes = R.string.login_from_dkt_to_dkt_description,
        description = null,
        primaryButtonLabel = R.string.login_from_dkt_to_dkt_primary_button_label,
        secondaryButtonLabel = R.string.login_from_dkt_to_dkt_secondary_button_label,
        primaryButtonStyle = ButtonStyle.PRIMARY,
        isCancellable = false
    ) {
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangeDktProfile> {
            override fun createFromParcel(source: android.os.Parcel): ChangeDktProfile {
                source.readInt()
                return ChangeDktProfile
            }

            override fun newArray(size: Int) = arrayOfNulls<ChangeDktProfile>(size)
        }
    }

    data object MissingSpeechRecognizerService : ChoiceType(
        illustrationRes = null,
        title = R.string.missing_sr_service_title,
        htmlDescriptionRes = null,
        descriptionRes = R.string.missing_sr_service_message,
        description = null,
        primaryButtonLabel = R.string.missing_sr_service_download_button,
        secondaryButtonLabel = R.string.cancel_cta_label,
        primaryButtonStyle = ButtonStyle.PRIMARY,
        isCancellable = false
    ) {
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<MissingSpeechRecognizerService> {
            override fun createFromParcel(source: android.os.Parcel): MissingSpeechRecognizerService {
                source.readInt()
                return MissingSpeechRecognizerService
            }

            override fun newArray(size: Int) = arrayOfNulls<MissingSpeechRecognizerService>(size)
        }
    }

    /**
     * The primary button keeps the user in the lesson and the secondary button quits, so the
     * highlighted action is the one that does not leave. It is cancellable.
     */
    data object LeaveLessonConfirmation : ChoiceType(
        illustrationRes = null,
        title = R.string.leave_lesson_confirmation_title,
        htmlDescriptionRes = null,
        descriptionRes = R.string.leave_lesson_confirmation_description,
        description = null,
        primaryButtonLabel = R.string.leave_lesson_confirmation_stay_button_label,
        secondaryButtonLabel = R.string.leave_lesson_confirmation_quit_button_label,
        primaryButtonStyle = ButtonStyle.PRIMARY,
        isCancellable = true
    ) {
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<LeaveLessonConfirmation> {
            override fun createFromParcel(source: android.os.Parcel): LeaveLessonConfirmation {
                source.readInt()
                return LeaveLessonConfirmation
            }

            override fun newArray(size: Int) = arrayOfNulls<LeaveLessonConfirmation>(size)
        }
    }

    /**
     * Differs from LeaveLessonConfirmation only in its title; the description, buttons and
     * cancellability are the same.
     */
    data object LeaveLessonConfirmationForTimer : ChoiceType(
        illustrationRes = null,
        title = R.string.leave_lesson_confirmation_timer_title,
        htmlDescriptionRes = null,
        descriptionRes = R.string.leave_lesson_confirmation_description,
        description = null,
        primaryButtonLabel = R.string.leave_lesson_confirmation_stay_button_label,
        secondaryButtonLabel = R.string.leave_lesson_confirmation_quit_button_label,
        primaryButtonStyle = ButtonStyle.PRIMARY,
        isCancellable = true
    ) {
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<LeaveLessonConfirmationForTimer> {
            override fun createFromParcel(source: android.os.Parcel): LeaveLessonConfirmationForTimer {
                source.readInt()
                return LeaveLessonConfirmationForTimer
            }

            override fun newArray(size: Int) = arrayOfNulls<LeaveLessonConfirmationForTimer>(size)
        }
    }

    /**
     * The only subtype with an illustration. isForTrialSubscription selects the description text,
     * and that flag is all that gets parceled.
     */
    data class EnablePushNotifications(
        val isForTrialSubscription: Boolean,
    ) : ChoiceType(
        illustrationRes = R.drawable.ic_enable_push_notification,
        title = R.string.enable_push_notification_title,
        htmlDescriptionRes = null,
        descriptionRes = if (isForTrialSubscription) {
            /**
             * The trial variant, chosen when isForTrialSubscription is true.
             */
            R.string.enable_push_notification_desc_with_trial
        } else {
            R.string.enable_push_notification_desc
        },
        description = null,
        primaryButtonLabel = R.string.enable_push_notification_primary_button_label,
        secondaryButtonLabel = R.string.enable_push_notification_secondary_button_label,
        primaryButtonStyle = ButtonStyle.PRIMARY,
        isCancellable = false,
    ) {
        override fun describeContents() = 0

        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            // Uses the same 1/0 encoding as DeleteUser; createFromParcel treats any non-zero int
            // as true.
            dest.writeInt(if (isForTrialSubscription) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EnablePushNotifications> {
                override fun createFromParcel(source: android.os.Parcel): EnablePushNotifications? {
                    // Rebuilding through the constructor re-runs the description choice, so a read
                    // 1 gives the with-trial text again.
                    return EnablePushNotifications(source.readInt() != 0)
                }

                override fun newArray(size: Int) = arrayOfNulls<EnablePushNotifications>(size)
            }
        }
    }
}
