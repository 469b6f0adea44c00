/*
 * Receives a fragment result, extracts a Choice from its Bundle and passes it to the welcome
 * fragment's shared view model. The request key is not checked, and a missing or mistyped value is
 * dropped without any call.
 */
package app.factory.language

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.choice.BundleExtras
import com.belriria.student.feature.choice_dialog.Choice
import com.belriria.student.feature.onboarding.welcome.WelcomeFragment

class ChoiceResultListener(private val fragment: WelcomeFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Older platforms only offer the untyped parcelable lookup
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            BundleExtras.getChoice(bundle) as Parcelable?
        } else {
            // The safe cast turns a value of another type into null, so the let below does not
            // run.
            bundle.getParcelable<Parcelable>("CHOICE") as? Choice
        }
        (parcelable as Choice?)?.let { choice ->
            fragment.sharedViewModel.onChoiceSelected(choice)
        }
    }
}
