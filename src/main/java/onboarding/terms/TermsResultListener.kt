/*
 * Runs the callback on each terms result received, whatever the continue flag holds.
 */
package onboarding.terms

import android.os.Bundle

class TermsResultListener(private val callback: () -> Unit) : (String, Bundle) -> Unit {
	override fun invoke(key: String, result: Bundle) {
		val isContinueClicked = result.getBoolean("TERMS_AND_CONDITIONS_CONTINUE")
		callback()
	}
}
