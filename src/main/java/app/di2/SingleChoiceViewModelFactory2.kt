/*
 * Resolves the SingleChoiceViewModelImpl held in a SingleChoiceFragment's own ViewModelStore. get
 * pulls the fragment from its provider and passes it to the static createViewModel, where
 * ViewModelFactoryCopy calls the injected provider only if the store has no instance yet.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.singlechoice.SingleChoiceViewModel
import app.singlechoice.SingleChoiceViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Provides the [SingleChoiceViewModel] for a [SingleChoiceFragment].
 */
class SingleChoiceViewModelFactory2(
    private val fragmentProvider: Provider<SingleChoiceFragment>,
    private val module: SingleChoiceModule,
    private val providerProvider: Provider<SingleChoiceViewModelImpl>
) : Factory<SingleChoiceViewModel> {
  override fun `get`(): SingleChoiceViewModel =
      createViewModel(module, fragmentProvider.`get`(), providerProvider)

  public companion object {
    // This view model is cleared with the fragment's store, unlike the activity-scoped
    // LessonSharedViewModelImpl that SingleChoiceViewModelProvider supplies for the same fragment.
    @JvmStatic
    public fun createViewModel(
      module: SingleChoiceModule,
      fragment: SingleChoiceFragment,
      provider: Provider<SingleChoiceViewModelImpl>
    ): SingleChoiceViewModel = Preconditions.checkNotNullFromProvides(
        ViewModelProvider(fragment, ViewModelFactoryCopy(provider as Provider<ViewModel>))
            .get(SingleChoiceViewModelImpl::class.java))
  }
}
