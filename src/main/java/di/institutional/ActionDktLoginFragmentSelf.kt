/*
 * Defines a navigation action that targets the same DKT login destination and carries the six
 * login arguments. Each read of arguments builds a new Bundle. For each value it decides at
 * runtime, from the declared type, whether to store it as Parcelable or Serializable, using the
 * same keys that InstitutionalLoginFragmentArgs.fromBundle reads back.
 */
package di.institutional

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.institutional_user.institutional_login.CancelSubscriptionFaqType
import com.belriria.student.feature.institutional_user.institutional_login.DktLoginRequirement
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginStep
import java.io.Serializable

public data class ActionDktLoginFragmentSelf(
    private val step: InstitutionalLoginStep,
    private val dktLoginRequirement: DktLoginRequirement?,
    private val isPro: Boolean,
    private val cancelSubscriptionFaqType: CancelSubscriptionFaqType?,
    private val publicAdministrationAuthToken: String?,
    private val publicAdministrationPollToken: String?,
) : NavDirections {
    public override val actionId: Int = R.id.action_dktLoginFragment_self

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks at the declared class, not the value, so every call takes the same
            // branch. Enum types take the Serializable branch because Java enums implement
            // Serializable.
            if (Parcelable::class.java.isAssignableFrom(InstitutionalLoginStep::class.java)) {
                result.putParcelable("step", this.step as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InstitutionalLoginStep::class.java)) {
                result.putSerializable("step", this.step as Serializable)
            } else {
                // This branch runs only if the type is neither Parcelable nor Serializable, so
                // reading arguments fails at navigation time instead of leaving the step out.
                throw UnsupportedOperationException(InstitutionalLoginStep::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(DktLoginRequirement::class.java)) {
                // The nullable cast lets null through, so the key is written even when there is no
                // requirement. fromBundle needs the key to be present and accepts a null value for
                // it.
                result.putParcelable("dktLoginRequirement", this.dktLoginRequirement as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DktLoginRequirement::class.java)) {
                result.putSerializable("dktLoginRequirement", this.dktLoginRequirement as Serializable?)
            } else {
                throw UnsupportedOperationException(DktLoginRequirement::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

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

            // Both tokens are written even when they are null, so every key that fromBundle
            // requires is present in the bundle.
            result.putString("publicAdministrationAuthToken", this.publicAdministrationAuthToken)
            result.putString("publicAdministrationPollToken", this.publicAdministrationPollToken)
            return result
        }
}
