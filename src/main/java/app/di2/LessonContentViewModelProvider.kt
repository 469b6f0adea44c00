/*
 * Supplies an AudioPlayerController for a LessonContentFragment by resolving
 * AudioPlayerViewModelImpl in that fragment's ViewModelStore. The view model is built through the
 * injected provider only when the store holds none.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.LessonContentViewModelProvider as AudioPlayerViewModelImplFactory
import com.belriria.student.feature.dashboard.learning.lesson.lesson_content.LessonContentFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LessonContentViewModelProvider(
    private val module: LessonContentModule,
    private val fragmentProvider: dagger.internal.Provider<LessonContentFragment>,
    providerProvider: AudioPlayerViewModelImplFactory
) : Factory<AudioPlayerController> {
  /**
   * The injected factory is cast to a javax Provider of AudioPlayerViewModelImpl once, when this
   * object is constructed.
   */
  private val providerProvider: Provider<AudioPlayerViewModelImpl> = providerProvider as Provider<AudioPlayerViewModelImpl>

  /**
   * A different fragment instance has its own store and so gets a separate player view model.
   */
  override fun `get`(): AudioPlayerController = Preconditions.checkNotNullFromProvides(
      ViewModelProvider(fragmentProvider.`get`(),
        ViewModelFactoryCopy(providerProvider as Provider<ViewModel>))
          .get(AudioPlayerViewModelImpl::class.java))
}
