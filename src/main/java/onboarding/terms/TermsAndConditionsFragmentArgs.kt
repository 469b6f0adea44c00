/*
 * Moves a TermsAndConditionsType in and out of a Bundle under "type"; toBundle casts it to
 * Parcelable, and fromBundle throws if the key is absent.
 */
package onboarding.terms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsType

/** Arguments of the terms sheet: the terms variant, under the key "type" that its actions write. */
data class TermsAndConditionsFragmentArgs(val termsType: TermsAndConditionsType) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("type", termsType as Parcelable) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsAndConditionsFragmentArgs {
            // The app's class loader is set first so that the Parcelable type can be rebuilt while
            // unparcelling.
            bundle.classLoader = TermsAndConditionsFragmentArgs::class.java.classLoader
            // A missing key and a null stored value both end up in the same
            // IllegalArgumentException.
            val type = bundle.getParcelable<TermsAndConditionsType>("type")
                ?: throw IllegalArgumentException("Argument \"type\" is missing and does not have an android:defaultValue")
            return TermsAndConditionsFragmentArgs(type)
        }
    }
}
