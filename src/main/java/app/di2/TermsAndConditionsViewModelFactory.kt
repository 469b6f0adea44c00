/*
 * Supplies TermsAndConditionsFragment's TermsViewModel: get() resolves the fragment and delegates
 * to provideTermsAndConditionsViewModel, which fetches TermsAndConditionsViewModelImpl from that
 * fragment's ViewModelStore.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.terms_and_conditions.TermsAndConditionsFragment
import onboarding.terms.TermsViewModel
import onboarding.terms.TermsAndConditionsViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

    class TermsAndConditionsViewModelFactory(
        private val module: SpareModuleTwo,
        private val fragmentProvider: Provider<TermsAndConditionsFragment>,
        private val providerProvider: Provider<TermsAndConditionsViewModelImpl>,
        ) :
        Factory<Any> {
        override fun get(): Any {
            return Companion.provideTermsAndConditionsViewModel(
                module,fragmentProvider.get(),
                providerProvider
            )
        }

        companion object {
            @JvmStatic
            fun provideTermsAndConditionsViewModel(
                module: SpareModuleTwo,
                fragment: TermsAndConditionsFragment,
                provider: Provider<TermsAndConditionsViewModelImpl>
            ): TermsViewModel {
                val factory = ViewModelFactoryCopy(provider)
                // The ViewModelProvider only asks the factory when the store has no instance for
                // this class, so repeated calls for one fragment return the same view model; a
                // null result throws NullPointerException.
                val viewModel = ViewModelProvider(fragment, factory).get(TermsAndConditionsViewModelImpl::class.java)
                return dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
            }
        }
    }
