/*
 * Supplies YouTubeChooserFragment's player view model: get() resolves the fragment and fetches
 * PlayerViewModel from its ViewModelStore, returned as PlayerController.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment
import dagger.internal.Factory
import javax.inject.Provider
import youtube.player2.PlayerController
import youtube.player2.PlayerViewModel
import youtube.player2.PlayerViewModelFactory

class YouTubeChooserViewModelFactory2(
  private val module: DebugHomeModule,
  fragmentProvider: dagger.internal.Provider<YouTubeChooserFragment>,
  providerProvider: PlayerViewModelFactory,
) : Factory<Any> {
  private val fragmentProvider: Provider<YouTubeChooserFragment> = fragmentProvider
  /**
   * PlayerViewModelFactory is kept as a Provider<PlayerViewModel>, which the assignment shows it
   * implements, and is wrapped in ViewModelFactoryCopy for the lookup.
   */
  private val providerProvider: Provider<PlayerViewModel> = providerProvider

  override fun get(): Any {
    val fragment = fragmentProvider.get()
    val provider = providerProvider
    val viewModel: PlayerController =
        ViewModelProvider(fragment, ViewModelFactoryCopy(provider))[PlayerViewModel::class.java]
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
  }
}
