package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.youtube_chooser.type_9.YouTubeChooserFragment
import app.factory.exercise.YouTubeChooserViewModel
import app.factory.exercise.YouTubeChooserViewModelImpl

class YouTubeChooserLessonViewModelFactory : tm.b_2<YouTubeChooserViewModel> {
  private lateinit var module: JalreVikModule

  private lateinit var fragmentProvider: ym.a_2<YouTubeChooserFragment>

  private lateinit var providerProvider: ym.a_2<YouTubeChooserViewModelImpl>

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
      module: JalreVikModule,
      fragment: YouTubeChooserFragment,
      provider: ym.a_2<YouTubeChooserViewModelImpl>
    ): YouTubeChooserViewModel {
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(YouTubeChooserViewModelImpl::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
