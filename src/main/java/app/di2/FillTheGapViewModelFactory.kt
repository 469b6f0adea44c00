/*
 * Resolves the audio player view model for a FillTheGapFragment. The constructor casts the given
 * LessonContentViewModelProvider to Provider<AudioPlayerViewModelImpl>. Only the Provider part of
 * that cast is checked at run time, because the type argument is erased. get() reads the fragment,
 * looks up AudioPlayerViewModelImpl in its store through ViewModelFactoryCopy and returns the
 * checked result.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.LessonContentViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.FillTheGapFragment
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Provides the audio player view model scoped to FillTheGapFragment. The provider argument is
 * stored under the Provider type for creation.
 */
class FillTheGapViewModelFactory(
  private val module: FillTheGapModule,
  private val fragmentProvider: Provider<FillTheGapFragment>,
  providerProvider: LessonContentViewModelProvider
) : Factory<Any> {
  /**
   * Kept as a Provider so that a new instance is created only when the fragment store has none.
   */
  private val providerProvider: Provider<AudioPlayerViewModelImpl> = providerProvider as Provider<AudioPlayerViewModelImpl>

  override fun get(): Any {
    // Read per call, so the lookup always uses the fragment currently provided.
    val fragment: FillTheGapFragment = fragmentProvider.get()
    val provider: Provider<AudioPlayerViewModelImpl> = providerProvider
    // The result is typed as AudioPlayerController, so callers see only that interface.
    val viewModel: AudioPlayerController = ViewModelProvider(fragment,
        ViewModelFactoryCopy(provider)).get(AudioPlayerViewModelImpl::class.java)
    return MiscUtils.checkProvidesNotNull(viewModel)
  }
}
