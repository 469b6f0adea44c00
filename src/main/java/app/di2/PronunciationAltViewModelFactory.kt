/*
 * Supplies a PronunciationViewModel scoped to one PronunciationFragment. get() resolves the
 * fragment and fetches PronunciationViewModelImpl from the fragment's ViewModel store, wrapping
 * the implementation provider in ViewModelFactoryCopy. Despite the Alt suffix, this factory is
 * fragment-scoped; the activity-scoped shared model for this fragment comes from
 * PronunciationViewModelFactory2.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import pronunciation.PronunciationViewModel
import pronunciation.PronunciationViewModelImpl

class PronunciationAltViewModelFactory : dagger.internal.Factory<PronunciationViewModel> {
  private lateinit var module: PronunciationModule

  private lateinit var fragmentProvider: javax.inject.Provider<PronunciationFragment>

  private lateinit var providerProvider: javax.inject.Provider<PronunciationViewModelImpl>

  constructor(
    module: PronunciationModule,
    fragmentProvider: javax.inject.Provider<PronunciationFragment>,
    providerProvider: javax.inject.Provider<PronunciationViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): PronunciationViewModel {
    return providePronunciationAltViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun providePronunciationAltViewModel(
      module: PronunciationModule,
      fragment: PronunciationFragment,
      provider: javax.inject.Provider<PronunciationViewModelImpl>
    ): PronunciationViewModel {
      // Repeat lookups for the same fragment return the stored instance, and the factory runs only
      // when the store has none.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(PronunciationViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
