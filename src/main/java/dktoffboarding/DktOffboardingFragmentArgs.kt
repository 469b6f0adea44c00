/*
 * Carries the four texts of an offboarding screen between navigation destinations: the title, the
 * description and two button labels. toBundle writes each text under a key named after its field,
 * and fromBundle reads the same keys back, checking them one at a time. Anyone adding an argument
 * must add it to the constructor, to toBundle and to fromBundle under one key, or the round trip
 * no longer gives equal args.
 */
package dktoffboarding

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * All four fields are non-null, which is why fromBundle rejects null entries as well as missing
 * ones.
 */
data class DktOffboardingFragmentArgs(
    val title: String,
    val description: String,
    val primaryButtonLabel: String,
    val secondaryButtonLabel: String
) : NavArgs {
    /**
     * Keys must match the ones fromBundle reads, so a round trip gives equal args.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("primaryButtonLabel", this.primaryButtonLabel)
        result.putString("secondaryButtonLabel", this.secondaryButtonLabel)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DktOffboardingFragmentArgs {
            // Set before any read so the bundle unparcels with this class's loader.
            bundle.setClassLoader(DktOffboardingFragmentArgs::class.java.classLoader)
            // Each argument is required: a missing key and a key holding null both throw
            // IllegalArgumentException, so a half-filled bundle never builds args.
            val __title: String?
            if (bundle.containsKey("title")) {
                // getString returns null both for an absent key and for a key stored with null, so
                // containsKey is checked first to tell the two cases apart in the error message.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This message differs from the null-value one, so a log shows whether the key was
                // absent or its value was null.
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __description: String?
            if (bundle.containsKey("description")) {
                // Same two-step check as for title.
                __description = bundle.getString("description")
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val __primaryButtonLabel: String?
            if (bundle.containsKey("primaryButtonLabel")) {
                // Same two-step check as for title.
                __primaryButtonLabel = bundle.getString("primaryButtonLabel")
                if (__primaryButtonLabel == null) {
                    throw IllegalArgumentException("Argument \"primaryButtonLabel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"primaryButtonLabel\" is missing and does not have an android:defaultValue")
            }
            val __secondaryButtonLabel: String?
            if (bundle.containsKey("secondaryButtonLabel")) {
                __secondaryButtonLabel = bundle.getString("secondaryButtonLabel")
                if (__secondaryButtonLabel == null) {
                    throw IllegalArgumentException("Argument \"secondaryButtonLabel\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The last argument is checked the same way. Because the checks run in field
                // order, the first missing argument in that order is the one reported when several
                // are absent.
                throw IllegalArgumentException("Required argument \"secondaryButtonLabel\" is missing and does not have an android:defaultValue")
            }
            // Every value was null-checked above, so the nullable locals are passed as non-null
            // here.
            return DktOffboardingFragmentArgs(__title, __description, __primaryButtonLabel, __secondaryButtonLabel)
        }
    }
}
