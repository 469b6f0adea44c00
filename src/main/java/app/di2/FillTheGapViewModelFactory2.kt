/*
 * Resolves a PlayerViewModel owned by a FillTheGapFragment. The constructor stores a
 * PlayerViewModelImplFactory directly as a Provider<PlayerViewModel>, which the declared field
 * type requires it to be. get() reads the fragment, keys its store by PlayerViewModel, creates
 * through ViewModelFactoryAdapterV2 when none is stored, and returns the instance.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment
import dagger.internal.Factory
import javax.inject.Provider
import youtube.player2.PlayerViewModel
import youtube.player2.PlayerViewModelImplFactory

/**
 * Dagger-style factory that resolves a player view model scoped to the fill-the-gap fragment.
 */
class FillTheGapViewModelFactory2 : Factory<Any> {
  private val module: FillTheGapModule

  private val fragmentProvider: Provider<FillTheGapFragment>

  private val providerProvider: Provider<PlayerViewModel>

  public constructor(
    module: FillTheGapModule,
    fragmentProvider: Provider<FillTheGapFragment>,
    providerProvider: PlayerViewModelImplFactory,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    // The view-model provider is kept as given and only used when the view model store has no
    // instance yet.
    this.providerProvider = providerProvider
  }

  public override fun `get`(): Any {
    // Read on each call and not cached.
    val fragment = fragmentProvider.get()
    // Scoped to the fragment, so the same instance is returned until that fragment's view model
    // store is cleared.
    val viewModel: PlayerViewModel =
      ViewModelProvider(fragment, ViewModelFactoryAdapterV2(providerProvider)).get(PlayerViewModel::class.java)
    // The check's return value is discarded, and viewModel is returned unchanged, typed as Any.
    MiscUtils.checkProvidesNotNull(viewModel)
    return viewModel
  }
}
