/*
 * Returns the BlanksFragment-scoped UserInputViewModel, exposed as a TextInputViewModel.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.imeaction.TextInputViewModel
import app.imeaction.UserInputViewModel
import app.imeaction.UserInputViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.blanks.BlanksFragment
import dagger.internal.Factory
import javax.inject.Provider

class BlanksViewModelFactory(
    private val module: BlanksModule,
    private val fragmentProvider: Provider<BlanksFragment>,
    providerProvider: UserInputViewModelProvider
) : Factory<TextInputViewModel> {
    /**
     * This is assigned without a cast, so UserInputViewModelProvider is itself a Provider of
     * UserInputViewModel.
     */
    private val providerProvider: Provider<UserInputViewModel> = providerProvider

    override fun get(): TextInputViewModel {
        val fragment = fragmentProvider.get()
        // Repeated calls for one fragment return its stored instance, and the provider is asked
        // only when none exists yet.
        return ViewModelProvider(fragment, ViewModelFactoryAdapterV2(providerProvider))
            .get(UserInputViewModel::class.java)
            .also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
    }
}
