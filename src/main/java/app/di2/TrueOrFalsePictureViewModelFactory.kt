/*
 * Supplies the audio player controller for the true-or-false picture exercise, scoped to the
 * fragment's ViewModelStore, so repeated get() calls for one fragment share the stored
 * AudioPlayerViewModelImpl. The implementation provider is wrapped in ViewModelFactoryCopy and is
 * consulted only when no instance exists yet.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.LessonContentViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture.TrueOrFalsePictureFragment

class TrueOrFalsePictureViewModelFactory(
    private val module: TrueOrFalsePictureModule,
    fragmentProvider: dagger.internal.Provider<TrueOrFalsePictureFragment>,
    providerProvider: javax.inject.Provider<AudioPlayerViewModelImpl>
) : dagger.internal.Factory<AudioPlayerController> {

  private val fragmentProvider: javax.inject.Provider<TrueOrFalsePictureFragment> = fragmentProvider

  private val providerProvider: javax.inject.Provider<AudioPlayerViewModelImpl> = providerProvider

  override fun get(): AudioPlayerController {
    val fragment = fragmentProvider.get()
    val viewModel: AudioPlayerController =
        ViewModelProvider(fragment, ViewModelFactoryCopy(providerProvider)).get(AudioPlayerViewModelImpl::class.java)
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
    return viewModel
  }
}
