/*
 * Supplies ExpressionItemFragment's ExpressionItemViewModel: get() resolves the fragment and
 * passes it with the implementation provider to provideExpressionItemViewModel, which asks a
 * fragment-scoped ViewModelProvider for ExpressionItemViewModelImpl. Repeated calls for one
 * fragment return the same stored instance, while another fragment gets its own.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment
import app.expression2.ExpressionItemViewModel
import app.expression2.ExpressionItemViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

    class ExpressionItemFactory(
        private val module: ExpressionItemModule,
        private val fragmentProvider: Provider<ExpressionItemFragment>,
        private val providerProvider: Provider<ExpressionItemViewModelImpl>,
    ) : Factory<Any> {
        override fun get(): Any {
            return provideExpressionItemViewModel(
                module,
                fragmentProvider.get(),
                providerProvider
            )
        }

        companion object {
            @JvmStatic
            fun provideExpressionItemViewModel(
                module: ExpressionItemModule,
                fragment: ExpressionItemFragment,
                provider: Provider<ExpressionItemViewModelImpl>
            ): ExpressionItemViewModel {
                val factory = ViewModelFactoryCopy(provider)
                // The lookup is keyed by ExpressionItemViewModelImpl, so it coexists with the
                // AudioPlayerViewModelImpl kept in the same fragment's store; a null result throws
                // NullPointerException.
                return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelProvider(fragment, factory)[ExpressionItemViewModelImpl::class.java])
            }
        }
    }
