package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import pronunciation.PronunciationViewModel
import pronunciation.PronunciationViewModel2

/**
 * Supplies the pronunciation ViewModel, scoped to the pronunciation fragment.
 */
class PronunciationAltViewModelFactory : dagger.internal.Factory<PronunciationViewModel> {
  private lateinit var module: PronunciationModule

  private lateinit var fragmentProvider: javax.inject.Provider<PronunciationFragment>

  private lateinit var providerProvider: javax.inject.Provider<PronunciationViewModel2>

  override fun get(): PronunciationViewModel {
    return providePronunciationAltViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun providePronunciationAltViewModel(
      module: PronunciationModule,
      fragment: PronunciationFragment,
      provider: javax.inject.Provider<PronunciationViewModel2>
    ): PronunciationViewModel {
      // Fragment scope keeps this separate from the activity-shared lesson ViewModel that the same
      // fragment also receives.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(PronunciationViewModel2::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
