/*
 * Supplies a YouTubeChooserViewModel scoped to one YouTubeChooserFragment. get() resolves the
 * fragment and fetches YouTubeChooserViewModelImpl from its ViewModel store, wrapping the
 * implementation provider in ViewModelFactoryCopy. The same fragment's activity-wide
 * LessonSharedViewModel comes from YouTubeChooserViewModelFactory, not from here.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment
import app.factory.exercise.YouTubeChooserViewModel
import app.factory.exercise.YouTubeChooserViewModelImpl

class YouTubeChooserLessonViewModelFactory : dagger.internal.Factory<YouTubeChooserViewModel> {
  /**
   * Carried to the provide method alongside the fragment.
   */
  private lateinit var module: DebugHomeModule

  private lateinit var fragmentProvider: javax.inject.Provider<YouTubeChooserFragment>

  private lateinit var providerProvider: javax.inject.Provider<YouTubeChooserViewModelImpl>

  constructor(
    module: DebugHomeModule,
    fragmentProvider: javax.inject.Provider<YouTubeChooserFragment>,
    providerProvider: javax.inject.Provider<YouTubeChooserViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): YouTubeChooserViewModel {
    return provideYouTubeChooserLessonViewModel(
        module,
        fragmentProvider.get(),
        providerProvider
    )
  }

  companion object {
    @JvmStatic
    fun provideYouTubeChooserLessonViewModel(
      module: DebugHomeModule,
      fragment: YouTubeChooserFragment,
      provider: javax.inject.Provider<YouTubeChooserViewModelImpl>
    ): YouTubeChooserViewModel {
      // The owner is the fragment, so the instance is private to it and reused on repeat lookups.
      // The provider is reached only when the store has none.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(YouTubeChooserViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
