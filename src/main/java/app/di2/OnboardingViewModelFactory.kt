/*
 * Supplies the OnboardingView for the onboarding activity, kept in the activity's ViewModelStore.
 * Unlike the fragment factories, it takes no module, only the activity and view model providers.
 * get() resolves the activity, and the static helper looks up OnboardingViewModelImpl through
 * ViewModelProviderFactory, so the activity gets the same instance back across configuration
 * changes.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.onboarding.OnboardingActivity
import com.belriria.student.feature.onboarding.OnboardingViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider
import onboarding.OnboardingView

class OnboardingViewModelFactory : Factory<Any> {
  private lateinit var activityProvider: Provider<OnboardingActivity>

  private lateinit var providerProvider: Provider<OnboardingViewModelImpl>

  constructor(
    activityProvider: Provider<OnboardingActivity>,
    providerProvider: Provider<OnboardingViewModelImpl>,
  ) {
    this.activityProvider = activityProvider
    this.providerProvider = providerProvider
  }

  override fun get(): Any {
    return provideOnboardingViewModel(activityProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideOnboardingViewModel(activity: OnboardingActivity,
        provider: Provider<OnboardingViewModelImpl>): OnboardingView =
        MiscUtils.checkProvidesNotNull(ViewModelProvider(activity, ViewModelProviderFactory(provider)).get(OnboardingViewModelImpl::class.java))
  }
}
