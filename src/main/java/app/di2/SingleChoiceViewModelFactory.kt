/*
 * Supplies the audio player view model to SingleChoiceFragment, scoped to that fragment. Unlike
 * the other view model factories here, it returns the typed AudioPlayerViewModel directly from
 * get, has no static provide method, and takes the module as its first constructor argument.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import app.audio.slowplayback.AudioPlayerViewModel
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.LessonContentViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment
import dagger.internal.Factory
import javax.inject.Provider

class SingleChoiceViewModelFactory : Factory<AudioPlayerViewModel> {
  private val module: SingleChoiceModule

  private val fragmentProvider: Provider<SingleChoiceFragment>

  private val providerProvider: Provider<AudioPlayerViewModelImpl>

  public constructor(
    module: SingleChoiceModule,
    fragmentProvider: Provider<SingleChoiceFragment>,
    providerProvider: Provider<AudioPlayerViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  public override fun `get`(): AudioPlayerViewModel {
    val fragment = fragmentProvider.get()
    // The fragment's store keeps one AudioPlayerViewModelImpl per fragment;
    // ViewModelFactoryAdapterV2 builds it only on the first lookup.
    val viewModel: AudioPlayerViewModel =
      ViewModelProvider(fragment, ViewModelFactoryAdapterV2(providerProvider)).get(AudioPlayerViewModelImpl::class.java)
    MiscUtils.checkProvidesNotNull(viewModel)
    return viewModel
  }
}
