/*
 * Supplies an ExpressionViewModel for the true-or-false picture fragment by looking up
 * ExpressionFavouriteViewModel in that fragment's ViewModelStore. Unlike its siblings, it is typed
 * Factory<ExpressionViewModel> and has no static helper. It receives an ExpressionViewModelFactory
 * and keeps it as a Provider of ExpressionFavouriteViewModel for ViewModelFactoryCopy.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.di.expression.ExpressionFavouriteViewModel
import app.di.expression.ExpressionViewModel
import app.di.expression.ExpressionViewModelFactory
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture.TrueOrFalsePictureFragment
import dagger.internal.Factory
import javax.inject.Provider

class TrueOrFalseFragmentViewModelFactory(
  private val module: TrueOrFalsePictureModule,
  private val fragmentProvider: Provider<TrueOrFalsePictureFragment>,
  providerProvider: ExpressionViewModelFactory
) : Factory<ExpressionViewModel> {
  /**
   * At runtime this cast checks only that the factory is a Provider, since the type argument is
   * erased.
   */
  private val providerProvider: Provider<ExpressionFavouriteViewModel> = providerProvider as Provider<ExpressionFavouriteViewModel>

  override fun get(): ExpressionViewModel {
    val fragment: TrueOrFalsePictureFragment = fragmentProvider.get()
    val factory: Provider<ExpressionFavouriteViewModel> = providerProvider
    val viewModel: ExpressionViewModel = ViewModelProvider(fragment,
        ViewModelFactoryCopy(factory)).get(ExpressionFavouriteViewModel::class.java)
    return MiscUtils.checkProvidesNotNull(viewModel)
  }
}
