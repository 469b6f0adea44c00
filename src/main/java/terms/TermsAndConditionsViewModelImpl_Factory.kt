/*
 * Builds TermsAndConditionsViewModelImpl from seven untyped providers, casting each resolved value
 * to the type the constructor expects. Every get resolves all seven and returns a new view model.
 */
package terms

import analytics2.Analytics
import app.crashlytics.ExceptionRecorder
import app.user.repository.UserRepository
import dagger.internal.Factory
import dagger.internal.Provider
import onboarding.terms.TermsAndConditionsViewModelImpl

/** Builds the terms view model; the four document URLs come in the constructor's order. */
class TermsAndConditionsViewModelImpl_Factory(
    private val crashlytics: Provider<*>,
    private val userRepository: Provider<*>,
    private val termsUrl: Provider<*>,
    private val privacyPolicyUrl: Provider<*>,
    private val publicAdministrationTermsUrl: Provider<*>,
    private val publicAdministrationPrivacyPolicyUrl: Provider<*>,
    private val analytics: Provider<*>,
) : Factory<TermsAndConditionsViewModelImpl> {
    /**
     * The providers are typed Provider<*>, so a binding of the wrong type surfaces here as a
     * ClassCastException at run time rather than at compile time.
     */
    override fun get(): TermsAndConditionsViewModelImpl = TermsAndConditionsViewModelImpl(
        crashlytics.get() as ExceptionRecorder,
        userRepository.get() as UserRepository,
        termsUrl.get() as String,
        privacyPolicyUrl.get() as String,
        publicAdministrationTermsUrl.get() as String,
        publicAdministrationPrivacyPolicyUrl.get() as String,
        analytics.get() as Analytics,
    )
}
