/*
 * Supplies the expression list view model from the fragment's ViewModelProvider, so the instance
 * survives configuration changes and is shared by every get() against the same fragment. get()
 * resolves the fragment first, then hands the ExpressionListViewModel2 provider to
 * ViewModelFactoryCopy without calling it.
 */
package app.di2

import app.expressionlist.ExpressionListViewModel
import app.expressionlist.ExpressionListViewModel2
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.practice.expression_list.ExpressionListFragment
import dagger.internal.Factory
import javax.inject.Provider

class ExpressionListViewModelFactory2 : Factory<ExpressionListViewModel> {

    /**
     * Assigned in the only constructor, so these lateinit fields are set before get() can read
     * them.
     */
    private lateinit var module: ExpressionListModule
    private lateinit var fragmentProvider: Provider<ExpressionListFragment>
    private lateinit var providerProvider: Provider<ExpressionListViewModel2>

    constructor(
        module: ExpressionListModule,
        fragmentProvider: Provider<ExpressionListFragment>,
        providerProvider: Provider<ExpressionListViewModel2>,
    ) {
        this.module = module
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }

    override fun get(): ExpressionListViewModel {
        return provideExpressionListViewModel(module, fragmentProvider.get(), providerProvider)
    }

    companion object {

        @JvmStatic
        fun provideExpressionListViewModel(
            module: ExpressionListModule,
            fragment: ExpressionListFragment,
            provider: Provider<ExpressionListViewModel2>
        ): ExpressionListViewModel {
            // ExpressionListViewModel2 is the key; a second call after the first creation skips
            // the factory and returns the stored object.
            return MiscUtils.checkProvidesNotNull(
                androidx.lifecycle.ViewModelProvider(
                    fragment,
                    ViewModelFactoryCopy(provider)
                )[ExpressionListViewModel2::class.java]
            )
        }

    }

}
