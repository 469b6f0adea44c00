package app.di2

import androidx.lifecycle.ViewModelProvider
import app.userprogress.UserProgressSummaryView
import app.userprogress.UserProgressSummaryViewModelImpl
import com.belriria.student.feature.dashboard.learning.lesson.user_progress.UserProgressSummaryFragment

class UserProgressSummaryViewModelProvider : tm.b_2<UserProgressSummaryView> {
    override fun get(): UserProgressSummaryView {
        // No module argument here, unlike the sibling providers.
        return provideViewModel(fragmentProvider.get(), providerProvider)
    }

    private lateinit var fragmentProvider: ym.a_2<UserProgressSummaryFragment>

    private lateinit var providerProvider : ym.a_2<UserProgressSummaryViewModelImpl>

    companion object {
        /** Provide viewModel */
        fun provideViewModel(fragment: UserProgressSummaryFragment, viewModelProvider: ym.a_2<UserProgressSummaryViewModelImpl>): UserProgressSummaryView {
            // Fragment scoped, so the summary view model clears with this fragment.
            val factory = ViewModelFactoryAdapterV2 (viewModelProvider)
            val vm = ViewModelProvider(fragment, factory).get(UserProgressSummaryViewModelImpl
                ::class.java)
            ja.a_2.g(vm)
            return vm
        }
    }
}
