/*
 * Supplies the ExpressionViewModel for a WhatIsOnThePictureFragment by resolving
 * ExpressionFavouriteViewModel in that fragment's ViewModelStore. The view model is built through
 * the injected provider only when the store holds none.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.expression.ExpressionFavouriteViewModel
import app.di.expression.ExpressionViewModel
import app.di.expression.ExpressionViewModelFactory
import com.belriria.student.feature.dashboard.learning.exercise.what_is_on_the_picture.WhatIsOnThePictureFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class WhatIsOnThePictureViewModelFactory(
  private val module: WhatIsOnThePictureModule,
  private val fragmentProvider: dagger.internal.Provider<WhatIsOnThePictureFragment>,
  providerProvider: ExpressionViewModelFactory
) : Factory<ExpressionViewModel> {
  /**
   * The ExpressionViewModelFactory argument is cast once to a javax Provider of
   * ExpressionFavouriteViewModel; a non-matching object fails here, at construction.
   */
  private val providerProvider: Provider<ExpressionFavouriteViewModel> = providerProvider as Provider<ExpressionFavouriteViewModel>

  override fun `get`(): ExpressionViewModel = Preconditions.checkNotNullFromProvides(
      ViewModelProvider(fragmentProvider.`get`(),
        ViewModelFactoryCopy(providerProvider as Provider<ViewModel>))
          .get(ExpressionFavouriteViewModel::class.java))
}
