/*
 * Supplies a StudyPlanViewModel scoped to one StudyPlanFragment. get() resolves the fragment and
 * fetches StudyPlanViewModelImpl from that fragment's ViewModel store, with ViewModelFactoryCopy
 * wrapping the implementation provider.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment
import app.studyplan.StudyPlanViewModel
import app.studyplan.StudyPlanViewModelImpl

class StudyPlanViewModelFactory2 : dagger.internal.Factory<StudyPlanViewModel> {
  private lateinit var module: OnboardingModule

  private lateinit var fragmentProvider: javax.inject.Provider<StudyPlanFragment>

  private lateinit var providerProvider: javax.inject.Provider<StudyPlanViewModelImpl>

  constructor(
    module: OnboardingModule,
    fragmentProvider: javax.inject.Provider<StudyPlanFragment>,
    providerProvider: javax.inject.Provider<StudyPlanViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  /**
   * The fragment is resolved on each call, and the provider is passed on as it is.
   */
  override fun get(): StudyPlanViewModel {
    return provideStudyPlanViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideStudyPlanViewModel(
      module: OnboardingModule,
      fragment: StudyPlanFragment,
      provider: javax.inject.Provider<StudyPlanViewModelImpl>
    ): StudyPlanViewModel {
      // The store is keyed by the fragment, so each StudyPlanFragment keeps its own instance.
      // Later lookups for it return the stored one instead of calling the provider.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(StudyPlanViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
