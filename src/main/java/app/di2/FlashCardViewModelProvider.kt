/*
 * Resolves the FlashCardFragment's AudioPlayerViewModelImpl from the fragment's ViewModelStore and
 * returns it typed as AudioPlayerController. The view model is created through the injected
 * provider only when the store has none.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.LessonContentViewModelProvider as AudioPlayerViewModelImplFactory
import com.belriria.student.feature.dashboard.learning.flash_card.FlashCardFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Provides the [AudioPlayerController] for a [FlashCardFragment].
 */
class FlashCardViewModelProvider(
    private val module: FlashCardModule,
    private val fragmentProvider: dagger.internal.Provider<FlashCardFragment>,
    providerProvider: AudioPlayerViewModelImplFactory
) : Factory<AudioPlayerController> {
  /**
   * The constructor argument is cast to a javax Provider here, so an object that is not one fails
   * at construction rather than at get.
   */
  private val providerProvider: Provider<AudioPlayerViewModelImpl> = providerProvider as Provider<AudioPlayerViewModelImpl>

  override fun `get`(): AudioPlayerController = Preconditions.checkNotNullFromProvides(
      ViewModelProvider(fragmentProvider.`get`(),
        ViewModelFactoryCopy(providerProvider as Provider<ViewModel>))
          .get(AudioPlayerViewModelImpl::class.java))
}
