/*
 * Supplies ChoiceFragment's view model: get() resolves the fragment and hands it, with the
 * implementation provider, to the static provideChoiceViewModel, which returns the
 * ChoiceViewModelImpl held in that fragment's ViewModelStore. The ViewModelFactoryCopy wrapper is
 * only asked to create when the store has no instance yet.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.choice_dialog.ChoiceFragment
import app.choice.ChoiceViewModel
import com.belriria.student.feature.choice_dialog.ChoiceViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

class ChoiceViewModelFactory(
  private val module: ChoiceModule,
  private val fragmentProvider: Provider<ChoiceFragment>,
  private val providerProvider: Provider<ChoiceViewModelImpl>,
) : Factory<Any> {
  override fun get(): Any {
    return provideChoiceViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideChoiceViewModel(
      module: ChoiceModule,
      fragment: ChoiceFragment,
      provider: Provider<ChoiceViewModelImpl>,
    ): ChoiceViewModel {
      val viewModel: ChoiceViewModel =
          ViewModelProvider(fragment, ViewModelFactoryCopy(provider))[ChoiceViewModelImpl::class.java]
      return dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
    }
  }
}
