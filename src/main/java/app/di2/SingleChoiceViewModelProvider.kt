/*
 * Supplies the LessonSharedViewModel for a SingleChoiceFragment from the hosting activity's
 * ViewModelStore. Fragments of that activity that request LessonSharedViewModelImpl receive one
 * shared instance, and the injected provider runs only when the activity's store holds none.
 */
package app.di2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SingleChoiceViewModelProvider(
    private val fragmentProvider: Provider<SingleChoiceFragment>,
    private val module: SingleChoiceModule,
    private val providerProvider: Provider<LessonSharedViewModelImpl>
) : Factory<LessonSharedViewModel> {
  override fun `get`(): LessonSharedViewModel =
      createViewModel(module, fragmentProvider.`get`(), providerProvider)

  public companion object {
    // Call only while the fragment is attached, since requireActivity throws IllegalStateException
    // otherwise.
    @JvmStatic
    public fun createViewModel(
      module: SingleChoiceModule,
      fragment: SingleChoiceFragment,
      provider: Provider<LessonSharedViewModelImpl>
    ): LessonSharedViewModel {
      // Shared with the hosting activity
      val activity: FragmentActivity = fragment.requireActivity()
      // ViewModelProviderFactory ignores the requested class and returns whatever the provider
      // builds, cast to the requested type.
      return Preconditions.checkNotNullFromProvides(
          ViewModelProvider(activity, ViewModelProviderFactory(provider as Provider<ViewModel>))
              .get(LessonSharedViewModelImpl::class.java))
    }
  }
}
