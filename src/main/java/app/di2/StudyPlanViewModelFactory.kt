/*
 * Gives StudyPlanFragment the OnboardingViewModelImpl stored in its host activity, exposed as
 * OnboardingView, so fragments of that activity that request the class share one instance.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.onboarding.OnboardingViewModelImpl
import com.belriria.student.feature.onboarding.study_plan.StudyPlanFragment
import dagger.internal.Factory
import javax.inject.Provider
import onboarding.OnboardingView

class StudyPlanViewModelFactory(
    private val module: OnboardingModule,
    private val fragmentProvider: Provider<StudyPlanFragment>,
    private val providerProvider: Provider<OnboardingViewModelImpl>
) : Factory<OnboardingView> {
    override fun get(): OnboardingView =
        provideViewModel(module, fragmentProvider.get(), providerProvider)

    companion object {
        @JvmStatic
        fun provideViewModel(
            module: OnboardingModule,
            fragment: StudyPlanFragment,
            provider: Provider<OnboardingViewModelImpl>
        ): OnboardingView {
            // requireActivity throws IllegalStateException if the fragment is detached, and the
            // adapter's provider runs only when the activity's store has no instance yet.
            return ViewModelProvider(fragment.requireActivity(), ViewModelFactoryAdapter(provider))
                .get(OnboardingViewModelImpl::class.java)
                .also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
        }
    }
}
