/*
 * Factory that yields a UserProgressSummaryView backed by UserProgressSummaryViewModelImpl. get
 * passes the current fragment and the view model provider to provideViewModel. That method wraps
 * the provider in ViewModelFactoryAdapterV2 and asks a fragment-scoped ViewModelProvider for the
 * instance. There is no module parameter here.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.userprogress.UserProgressSummaryView
import app.userprogress.UserProgressSummaryViewModelImpl
import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment

class UserProgressSummaryViewModelProvider : dagger.internal.Factory<UserProgressSummaryView> {
    override fun get(): UserProgressSummaryView {
        return provideViewModel(fragmentProvider.get(), providerProvider)
    }

    private lateinit var fragmentProvider: javax.inject.Provider<UserProgressSummaryFragment>

    private lateinit var providerProvider : javax.inject.Provider<UserProgressSummaryViewModelImpl>

    constructor(
        fragmentProvider: javax.inject.Provider<UserProgressSummaryFragment>,
        providerProvider: javax.inject.Provider<UserProgressSummaryViewModelImpl>,
    ) {
        this.fragmentProvider = fragmentProvider
        this.providerProvider = providerProvider
    }

    companion object {
        /** Provide viewModel */
        fun provideViewModel(fragment: UserProgressSummaryFragment, viewModelProvider: javax.inject.Provider<UserProgressSummaryViewModelImpl>): UserProgressSummaryView {
            val factory = ViewModelFactoryAdapterV2 (viewModelProvider)
            // Keyed to the fragment's ViewModelStore, so the instance lives as long as that
            // fragment's store.
            val vm = ViewModelProvider(fragment, factory).get(UserProgressSummaryViewModelImpl
                ::class.java)
            dagger.internal.Preconditions.checkNotNullFromProvides(vm)
            return vm
        }
    }
}
