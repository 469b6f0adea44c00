/*
 * Hands the injector the trial explainer view model stored in TrialExplainerFragment's
 * ViewModelProvider, creating TrialExplainerViewModel through ViewModelFactoryAdapterV2 only when
 * that fragment's store lacks one. The result is typed as TrialExplainerContract, so callers see
 * only that contract.
 */
package app.di2

import app.di.analytics.TrialExplainerContract
import app.di.analytics.TrialExplainerViewModel
import app.util2.MiscUtils
import com.belriria.student.feature.billing.trial_explainer.TrialExplainerFragment
import dagger.internal.Factory
import javax.inject.Provider

class TrialExplainerViewModelFactory : Factory<TrialExplainerContract> {

    /**
     * Assigned once in the constructor, before get() can use them.
     */
    private lateinit var module: TrialExplainerModule
    private lateinit var fragmentProvider: Provider<TrialExplainerFragment>
    private lateinit var providerProvider: Provider<TrialExplainerViewModel>

    constructor(
        module: TrialExplainerModule,
        fragmentProvider: Provider<TrialExplainerFragment>,
        providerProvider: Provider<TrialExplainerViewModel>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }

    override fun get(): TrialExplainerContract {
        // The fragment is fetched here and must be attached, since a detached fragment's
        // view-model store cannot be read.
        return provideTrialExplainerViewModel(module, fragmentProvider.get(), providerProvider)
    }

    companion object {

        @JvmStatic
        fun provideTrialExplainerViewModel(
            module: TrialExplainerModule,
            fragment: TrialExplainerFragment,
            provider: Provider<TrialExplainerViewModel>
        ): TrialExplainerContract {
            return MiscUtils.checkProvidesNotNull(
                androidx.lifecycle.ViewModelProvider(
                    fragment,
                    ViewModelFactoryAdapterV2(provider)
                )[TrialExplainerViewModel::class.java]
            )
        }

    }

}
