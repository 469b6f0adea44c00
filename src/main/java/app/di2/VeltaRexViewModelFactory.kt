package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.full_screen_blocker.VeltaRexActivity
import veltarex.VeltaRexViewModel
import veltarex.VeltaRexViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Resolves the blocker view model scoped to VeltaRexActivity itself. It survives rotation
 * and is shared by every consumer in that activity.
 */
class VeltaRexViewModelFactory(
    private val activityProvider: Provider<VeltaRexActivity>,
    private val providerProvider: Provider<VeltaRexViewModelImpl>
) : Factory<Any> {
    override fun get(): Any {
        // The activity instance is read from the provider on each call, so the view model always
        // belongs to the current activity.
        return provideVeltaRexViewModel(
            activityProvider.get(),
            providerProvider
        )
    }

    companion object {
        @JvmStatic
        fun provideVeltaRexViewModel(
            activity: VeltaRexActivity,
            provider: Provider<VeltaRexViewModelImpl>
        ): VeltaRexViewModel {
            // ViewModelFactoryCopy receives the provider, not an instance. The implementation
            // is created only the first time the activity's store is asked.
            val factory = ViewModelFactoryCopy(provider)
            // Lookup by the Impl class. Lookups with another class key in this activity would
            // create a separate instance.
            val viewModel = ViewModelProvider(activity, factory).get(VeltaRexViewModelImpl::class.java)
            return dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
        }
    }
}
