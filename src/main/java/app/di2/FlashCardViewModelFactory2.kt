/*
 * Supplies an ExpressionViewModel for a FlashCardFragment by fetching ExpressionFavouriteViewModel
 * from that fragment's own ViewModelProvider through ViewModelFactoryCopy.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.di.expression.ExpressionFavouriteViewModel
import app.di.expression.ExpressionViewModel

class FlashCardViewModelFactory2(
  private val module: FlashCardModule,
  private val fragmentProvider: Provider<FlashCardFragment>,
  private val providerProvider: Provider<ExpressionFavouriteViewModel>
) : Factory<ExpressionViewModel> {
  /**
   * There is no static provide method, so each call resolves the fragment and does the lookup
   * inline.
   */
  override fun get(): ExpressionViewModel =
      Preconditions.checkNotNullFromProvides(ViewModelProvider(
          fragmentProvider.get(), ViewModelFactoryCopy(providerProvider)
        ).get(ExpressionFavouriteViewModel::class.java))
}
