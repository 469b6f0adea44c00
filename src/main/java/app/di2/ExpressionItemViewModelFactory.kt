/*
 * Supplies the audio player view model for ExpressionItemFragment: get() resolves the fragment and
 * fetches AudioPlayerViewModelImpl from its ViewModelStore, returned as AudioPlayerController.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.expression.ExpressionItemFragment
import app.audio.slowplayback.AudioPlayerController
import app.audio.slowplayback.AudioPlayerViewModelImpl
import app.audio.slowplayback.LessonContentViewModelProvider
import dagger.internal.Factory
import javax.inject.Provider

class ExpressionItemViewModelFactory(
  private val module: ExpressionItemModule,
  fragmentProvider: dagger.internal.Provider<ExpressionItemFragment>,
  providerProvider: LessonContentViewModelProvider,
) : Factory<Any> {
  private val fragmentProvider: Provider<ExpressionItemFragment> = fragmentProvider
  /**
   * The LessonContentViewModelProvider is used as a Provider<AudioPlayerViewModelImpl>; a generic
   * cast like this is not checked at run time.
   */
  private val providerProvider: Provider<AudioPlayerViewModelImpl> = providerProvider as Provider<AudioPlayerViewModelImpl>

  override fun get(): Any {
    val fragment = fragmentProvider.get()
    val provider = providerProvider
    // The store belongs to the fragment, so this instance lives until that fragment's store is
    // cleared.
    val viewModel: AudioPlayerController =
        ViewModelProvider(fragment, ViewModelFactoryCopy(provider))[AudioPlayerViewModelImpl::class.java]
    return dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
  }
}
