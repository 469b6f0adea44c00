/*
 * Looks up the blocker view model in a FullScreenBlockerActivity's own ViewModelStore. get() reads
 * the activity and passes it, with the model provider still uncalled, to
 * provideFullScreenBlockerViewModel. That function keys by FullScreenBlockerViewModelImpl and
 * returns the checked instance as the FullScreenBlockerViewModel interface. Both providers arrive
 * through the constructor, so nothing here can be left unset.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.full_screen_blocker.FullScreenBlockerActivity
import fullscreenblocker.FullScreenBlockerViewModel
import fullscreenblocker.FullScreenBlockerViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Resolves the blocker view model scoped to FullScreenBlockerActivity itself. It survives rotation
 * and is shared by every consumer in that activity.
 */
class FullScreenBlockerViewModelFactory(
    private val activityProvider: Provider<FullScreenBlockerActivity>,
    private val providerProvider: Provider<FullScreenBlockerViewModelImpl>
) : Factory<Any> {
    override fun get(): Any {
        // The activity instance is read from the provider on each call, so the view model always
        // belongs to the current activity.
        return provideFullScreenBlockerViewModel(
            activityProvider.get(),
            providerProvider
        )
    }

    companion object {
        /**
         * For example, after a rotation the recreated activity keeps its ViewModelStore, so this
         * returns the instance made before the rotation.
         */
        @JvmStatic
        fun provideFullScreenBlockerViewModel(
            activity: FullScreenBlockerActivity,
            provider: Provider<FullScreenBlockerViewModelImpl>
        ): FullScreenBlockerViewModel {
            // ViewModelFactoryCopy receives the provider, not an instance. The implementation
            // is created only the first time the activity's store is asked.
            val factory = ViewModelFactoryCopy(provider)
            // Lookup by the Impl class. Lookups with another class key in this activity would
            // create a separate instance.
            val viewModel = ViewModelProvider(activity, factory).get(FullScreenBlockerViewModelImpl::class.java)
            // checkNotNullFromProvides returns its argument, so this returns the Impl instance
            // itself.
            return dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
        }
    }
}
