/*
 * Gives the YouTube chooser exercise the LessonSharedViewModel stored in its host activity. get()
 * resolves YouTubeChooserFragment, calls requireActivity, and fetches LessonSharedViewModelImpl
 * from the activity's ViewModel store through ViewModelProviderFactory. The key class and owner
 * match the other exercise factories, so fragments in one activity share one instance.
 */
package app.di2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl

class YouTubeChooserViewModelFactory : dagger.internal.Factory<LessonSharedViewModel> {
  private lateinit var module: DebugHomeModule

  private lateinit var fragmentProvider: javax.inject.Provider<YouTubeChooserFragment>

  private lateinit var providerProvider: javax.inject.Provider<LessonSharedViewModelImpl>

  constructor(
    module: DebugHomeModule,
    fragmentProvider: javax.inject.Provider<YouTubeChooserFragment>,
    providerProvider: javax.inject.Provider<LessonSharedViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  /**
   * The fragment is resolved on each call, and the implementation provider is passed on
   * unresolved.
   */
  override fun get(): LessonSharedViewModel {
    return provideYouTubeChooserViewModel(
        module,
        fragmentProvider.get(),
        providerProvider
    )
  }

  companion object {
    @JvmStatic
    fun provideYouTubeChooserViewModel(
      module: DebugHomeModule,
      fragment: YouTubeChooserFragment,
      provider: javax.inject.Provider<LessonSharedViewModelImpl>
    ): LessonSharedViewModel {
      // Fails with IllegalStateException if the fragment is not attached, so resolve this only
      // after attachment.
      val activity: FragmentActivity = fragment.requireActivity()
      val viewModel = ViewModelProvider(activity, ViewModelProviderFactory(provider))
          .get(LessonSharedViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
