/*
 * Supplies the dashboard view model scoped to DashboardActivity, so every caller with the same
 * activity instance shares one DashboardViewModelImpl, exposed as DashboardView.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.DashboardActivity
import app.dashboard.viewmodel.DashboardView
import app.dashboard.viewmodel.DashboardViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

class DashboardViewModelFactory(
    private val activityProvider: Provider<DashboardActivity>,
    private val providerProvider: Provider<DashboardViewModelImpl>
) : Factory<DashboardView> {
    override fun get(): DashboardView =
        provideViewModel(activityProvider.get(), providerProvider)

    companion object {
        @JvmStatic
        fun provideViewModel(
            activity: DashboardActivity,
            provider: Provider<DashboardViewModelImpl>
        ): DashboardView {
            // Activity scope keeps the instance across configuration changes, and the wrapped
            // provider runs only when the activity's store has no instance of this class.
            return ViewModelProvider(activity, ViewModelFactoryAdapter(provider)).get(DashboardViewModelImpl::class.java).also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
        }
    }
}
