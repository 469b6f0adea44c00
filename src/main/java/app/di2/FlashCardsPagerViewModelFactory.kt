/*
 * Resolves the flash-card pager view model, scoped to the parent of the FlashCardFragment rather
 * than to the card fragment itself. Each get() resolves a fragment, and
 * FlashCardsPagerViewModelImpl is looked up in the parent fragment's store through
 * ViewModelFactoryCopy.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModel
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardsPagerViewModelImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FlashCardsPagerViewModelFactory : Factory<FlashCardsPagerViewModel> {
  private lateinit var module: FlashCardModule

  private lateinit var fragmentProvider: Provider<FlashCardFragment>

  private lateinit var providerProvider: Provider<FlashCardsPagerViewModelImpl>

  constructor(
    module: FlashCardModule,
    fragmentProvider: Provider<FlashCardFragment>,
    providerProvider: Provider<FlashCardsPagerViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): FlashCardsPagerViewModel =
      provideFlashCardsPagerViewModel(module, fragmentProvider.get(), providerProvider)

  companion object {
    // With the parent as owner, every FlashCardFragment under one parent shares one instance. For
    // example, three card fragments hosted by the same parent fragment all receive the same
    // object. requireParentFragment() throws IllegalStateException when the fragment has no parent
    // fragment.
    @JvmStatic
    fun provideFlashCardsPagerViewModel(
      module: FlashCardModule,
      fragment: FlashCardFragment,
      provider: Provider<FlashCardsPagerViewModelImpl>,
    ): FlashCardsPagerViewModel = Preconditions.checkNotNullFromProvides(ViewModelProvider(fragment.requireParentFragment(), ViewModelFactoryCopy(provider)).get(FlashCardsPagerViewModelImpl::class.java))
  }
}
