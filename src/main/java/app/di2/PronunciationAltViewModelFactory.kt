package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import pronunciation.PronunciationViewModel
import pronunciation.PronunciationViewModel2

/**
 * Supplies the pronunciation ViewModel, scoped to the pronunciation fragment.
 */
class PronunciationAltViewModelFactory : tm.b_2<PronunciationViewModel> {
  private lateinit var module: PronunciationModule

  private lateinit var fragmentProvider: ym.a_2<PronunciationFragment>

  private lateinit var providerProvider: ym.a_2<PronunciationViewModel2>

  override fun get(): PronunciationViewModel {
    return providePronunciationAltViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun providePronunciationAltViewModel(
      module: PronunciationModule,
      fragment: PronunciationFragment,
      provider: ym.a_2<PronunciationViewModel2>
    ): PronunciationViewModel {
      // Fragment scope keeps this separate from the activity-shared lesson ViewModel that the same
      // fragment also receives.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(PronunciationViewModel2::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
