/*
 * Events the terms view model emits: open a URL in a web view, or continue past the screen.
 */
package onboarding.terms

sealed class TermsEvent {

	data class NavigateToWebViewEvent(
		val url: String
	) : TermsEvent() {
		override fun toString(): String = "NavigateToWebView(url=$url)"
	}

	object ContinueEvent : TermsEvent() {
		override fun hashCode(): Int = 52170081

		override fun toString(): String = "Continue"
	}

}
