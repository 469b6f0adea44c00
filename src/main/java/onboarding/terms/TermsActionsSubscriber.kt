/*
 * Collects the terms screen's view model actions and turns each event into navigation. A web view
 * event opens its URL, and a continue event reports acceptance to the parent through a fragment
 * result before leaving the screen.
 */
package onboarding.terms

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.navigation2.LessonNavigator
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment
import kotlinx.coroutines.flow.FlowCollector

class TermsActionsSubscriber(private val fragment: TermsAndConditionsFragment) {

	suspend fun subscribe() {
		fragment.viewModel.actions.collect(TermsActionHandler(fragment))
	}

	class TermsActionHandler(private val fragment: Fragment) : FlowCollector<TermsEvent> {

		override suspend fun emit(value: TermsEvent) {
			when {
				value is TermsEvent.NavigateToWebViewEvent -> {
					LessonNavigator.openWebView(fragment.requireActivity(), value.url, null)
				}

				value == TermsEvent.ContinueEvent -> {
					fragment.setFragmentResult(
						"TERMS_AND_CONDITIONS_REQUEST_KEY",
						bundleOf("TERMS_AND_CONDITIONS_CONTINUE" to true)
					)
					// The result is posted before this screen is popped, so the listener on the
					// request key gets the continue flag.
					fragment.findNavController().navigateUp()
				}
			}

		}
	}


}
