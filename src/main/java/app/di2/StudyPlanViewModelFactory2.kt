package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment
import app.studyplan.StudyPlanViewModel
import app.studyplan.StudyPlanViewModelImpl

/**
 * Supplies the study plan ViewModel, scoped to the study plan fragment.
 */
class StudyPlanViewModelFactory2 : tm.b_2<StudyPlanViewModel> {
  private lateinit var module: OnboardingModule

  private lateinit var fragmentProvider: ym.a_2<StudyPlanFragment>

  private lateinit var providerProvider: ym.a_2<StudyPlanViewModelImpl>

  override fun get(): StudyPlanViewModel {
    return provideStudyPlanViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideStudyPlanViewModel(
      module: OnboardingModule,
      fragment: StudyPlanFragment,
      provider: ym.a_2<StudyPlanViewModelImpl>
    ): StudyPlanViewModel {
      // A fragment-scoped instance survives rotation but is not shared with other onboarding
      // fragments.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(StudyPlanViewModelImpl::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
