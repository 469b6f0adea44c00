/*
 * Resolves the expression item fragment and returns the ExpressionFavouriteViewModel held in that
 * fragment's ViewModelProvider, which calls ViewModelFactoryCopy only when the store has no
 * instance yet.
 */
package app.di2

import app.di.expression.ExpressionFavouriteViewModel
import app.di.expression.ExpressionViewModel
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment
import dagger.internal.Factory
import javax.inject.Provider

class ExpressionItemViewModelFactory2(
    private val module: ExpressionItemModule,
    private val fragmentProvider: Provider<ExpressionItemFragment>,
    private val providerProvider: Provider<ExpressionFavouriteViewModel>
) : Factory<ExpressionViewModel> {

    override fun get(): ExpressionViewModel {
        val fragment = fragmentProvider.get()
        // The stored instance is returned as ExpressionViewModel, so the favourite implementation
        // must keep implementing that type.
        return MiscUtils.checkProvidesNotNull(
            androidx.lifecycle.ViewModelProvider(
                fragment,
                ViewModelFactoryCopy(providerProvider)
            )[ExpressionFavouriteViewModel::class.java]
        )
    }

}
