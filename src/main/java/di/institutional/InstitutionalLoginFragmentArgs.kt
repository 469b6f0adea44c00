/*
 * Holds the six arguments of the institutional login destination and converts them to and from a
 * Bundle. toBundle writes each field under a fixed key and picks Parcelable or Serializable
 * storage from the declared type. fromBundle reverses this and requires every key to be present,
 * even for nullable fields. Key names and storage must stay the same here, in toBundle, and in
 * ActionDktLoginFragmentSelf, which writes the same keys.
 */
package di.institutional

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.institutional_user.institutional_login.CancelSubscriptionFaqType
import com.belriria.student.feature.institutional_user.institutional_login.DktLoginRequirement
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginStep
import java.io.Serializable

/**
 * Only step is non-null. The two other object fields and both tokens may be null, and isPro is a
 * plain flag.
 */
public data class InstitutionalLoginFragmentArgs(
    public val step: InstitutionalLoginStep,
    public val dktLoginRequirement: DktLoginRequirement?,
    public val isPro: Boolean,
    public val cancelSubscriptionFaqType: CancelSubscriptionFaqType?,
    public val publicAdministrationAuthToken: String?,
    public val publicAdministrationPollToken: String?,
) : NavArgs {
    /**
     * Builds a new Bundle on each call. Nullable fields are still written, so a round trip through
     * fromBundle keeps every key.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        // An enum step type takes the Serializable branch, since Java enums implement
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(InstitutionalLoginStep::class.java)) {
            result.putParcelable("step", this.step as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InstitutionalLoginStep::class.java)) {
            result.putSerializable("step", this.step as Serializable)
        } else {
            throw UnsupportedOperationException(InstitutionalLoginStep::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(DktLoginRequirement::class.java)) {
            result.putParcelable("dktLoginRequirement", this.dktLoginRequirement as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DktLoginRequirement::class.java)) {
            result.putSerializable("dktLoginRequirement", this.dktLoginRequirement as Serializable?)
        } else {
            throw UnsupportedOperationException(DktLoginRequirement::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        // putBoolean stores false as an explicit entry, so the isPro key exists even when the user
        // is not pro.
        result.putBoolean("isPro", this.isPro)
        if (Parcelable::class.java.isAssignableFrom(CancelSubscriptionFaqType::class.java)) {
            result.putParcelable("cancelSubscriptionFaqType",
                    this.cancelSubscriptionFaqType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CancelSubscriptionFaqType::class.java)) {
            result.putSerializable("cancelSubscriptionFaqType",
                    this.cancelSubscriptionFaqType as Serializable?)
        } else {
            throw UnsupportedOperationException(CancelSubscriptionFaqType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The tokens are stored as plain strings, and a null token is stored too.
        result.putString("publicAdministrationAuthToken", this.publicAdministrationAuthToken)
        result.putString("publicAdministrationPollToken", this.publicAdministrationPollToken)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): InstitutionalLoginFragmentArgs {
            // Setting this class's loader lets the bundle unmarshal Parcelable or Serializable
            // values of app classes when they are read below.
            bundle.setClassLoader(InstitutionalLoginFragmentArgs::class.java.classLoader)
            val __step : InstitutionalLoginStep?
            if (bundle.containsKey("step")) {
                // Both Parcelable and Serializable values are read back through the untyped get
                // and then cast, so one branch handles either kind of storage.
                if (Parcelable::class.java.isAssignableFrom(InstitutionalLoginStep::class.java) ||
                        Serializable::class.java.isAssignableFrom(InstitutionalLoginStep::class.java)) {
                    __step = bundle.get("step") as InstitutionalLoginStep?
                } else {
                    throw UnsupportedOperationException(InstitutionalLoginStep::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null is rejected only for step. For example, a
                // bundle where step maps to null throws here, while dktLoginRequirement mapped to
                // null is accepted below.
                if (__step == null) {
                    throw IllegalArgumentException("Argument \"step\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"step\" is missing and does not have an android:defaultValue")
            }

            val __dktLoginRequirement : DktLoginRequirement?
            if (bundle.containsKey("dktLoginRequirement")) {
                if (Parcelable::class.java.isAssignableFrom(DktLoginRequirement::class.java) ||
                        Serializable::class.java.isAssignableFrom(DktLoginRequirement::class.java)) {
                    __dktLoginRequirement = bundle.get("dktLoginRequirement") as DktLoginRequirement?
                } else {
                    throw UnsupportedOperationException(DktLoginRequirement::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key throws even though the value may be null. A bundle without
                // dktLoginRequirement fails, while one holding dktLoginRequirement mapped to null
                // succeeds.
                throw IllegalArgumentException("Required argument \"dktLoginRequirement\" is missing and does not have an android:defaultValue")
            }

            val __isPro : Boolean
            // The presence check is needed because getBoolean returns false for a missing key,
            // which would hide that the key is absent.
            if (bundle.containsKey("isPro")) {
                __isPro = bundle.getBoolean("isPro")
            } else {
                throw IllegalArgumentException("Required argument \"isPro\" is missing and does not have an android:defaultValue")
            }

            val __cancelSubscriptionFaqType : CancelSubscriptionFaqType?
            if (bundle.containsKey("cancelSubscriptionFaqType")) {
                if (Parcelable::class.java.isAssignableFrom(CancelSubscriptionFaqType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CancelSubscriptionFaqType::class.java)) {
                    __cancelSubscriptionFaqType =
                            bundle.get("cancelSubscriptionFaqType") as CancelSubscriptionFaqType?
                } else {
                    throw UnsupportedOperationException(CancelSubscriptionFaqType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cancelSubscriptionFaqType\" is missing and does not have an android:defaultValue")
            }

            val __publicAdministrationAuthToken : String?
            if (bundle.containsKey("publicAdministrationAuthToken")) {
                // The key was just confirmed present, so getString returns the stored value, null
                // included.
                __publicAdministrationAuthToken = bundle.getString("publicAdministrationAuthToken")
            } else {
                throw IllegalArgumentException("Required argument \"publicAdministrationAuthToken\" is missing and does not have an android:defaultValue")
            }

            val __publicAdministrationPollToken : String?
            if (bundle.containsKey("publicAdministrationPollToken")) {
                __publicAdministrationPollToken = bundle.getString("publicAdministrationPollToken")
            } else {
                throw IllegalArgumentException("Required argument \"publicAdministrationPollToken\" is missing and does not have an android:defaultValue")
            }

            // Arguments are passed to the constructor by position, so any reordering of the
            // constructor parameters must be matched here.
            return InstitutionalLoginFragmentArgs(__step, __dktLoginRequirement, __isPro,
                    __cancelSubscriptionFaqType, __publicAdministrationAuthToken,
                    __publicAdministrationPollToken)
        }
    }
}
