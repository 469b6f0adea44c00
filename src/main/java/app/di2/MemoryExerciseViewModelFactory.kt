/*
 * Supplies the audio player controller for the memory exercise, scoped to the fragment's
 * ViewModelStore, so repeated get() calls for one fragment share the stored
 * AudioPlayerViewModelImpl. The implementation provider is wrapped in ViewModelFactoryAdapterV2
 * and is used only when no instance is stored yet.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.LessonContentViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment

class MemoryExerciseViewModelFactory(
    private val module: EmptyModule,
    fragmentProvider: dagger.internal.Provider<MemoryExerciseFragment>,
    providerProvider: LessonContentViewModelProvider
) : dagger.internal.Factory<AudioPlayerController> {

  private val fragmentProvider: javax.inject.Provider<MemoryExerciseFragment> = fragmentProvider

  /**
   * The cast succeeds only if the passed object implements javax.inject.Provider, otherwise
   * construction throws ClassCastException; the element type is erased and is not checked here.
   */
  private val providerProvider: javax.inject.Provider<AudioPlayerViewModelImpl> = providerProvider as javax.inject.Provider<AudioPlayerViewModelImpl>

  override fun get(): AudioPlayerController {
    val fragment = fragmentProvider.get()
    val viewModel: AudioPlayerController =
        ViewModelProvider(fragment, ViewModelFactoryAdapterV2(providerProvider)).get(AudioPlayerViewModelImpl::class.java)
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
    return viewModel
  }
}
