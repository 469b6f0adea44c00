/*
 * Supplies InAppMessageFragment's view model: get() resolves the fragment and forwards it, with
 * the implementation provider, to provideInAppMessageViewModel, which fetches
 * InAppMessageViewModelImpl from that fragment's ViewModelStore and returns it through the
 * InAppMessageView interface imported as InAppMessageViewModel.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.in_app_message.InAppMessageFragment
import app.di.notifications.InAppMessageView as InAppMessageViewModel
import app.di.notifications.InAppMessageViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

    class InAppMessageViewModelFactory(
        private val module: InAppMessageModule,
        private val fragmentProvider: Provider<InAppMessageFragment>,
        private val providerProvider: Provider<InAppMessageViewModelImpl>,
    ) : Factory<Any> {
        override fun get(): Any = InAppMessageViewModelFactory.provideInAppMessageViewModel(
            module,
            fragmentProvider.get(),
            providerProvider
        )

        companion object {
            @JvmStatic
            fun provideInAppMessageViewModel(
                module: InAppMessageModule,
                fragment: InAppMessageFragment,
                provider: Provider<InAppMessageViewModelImpl>
            ): InAppMessageViewModel {
                // The ViewModelProvider only asks this factory to create when the fragment's store
                // lacks an instance, so later calls for the same fragment return the stored one.
                val factory = ViewModelFactoryCopy(provider)
                return dagger.internal.Preconditions.checkNotNullFromProvides(ViewModelProvider(fragment, factory)[InAppMessageViewModelImpl::class.java])
            }
        }
    }
