/*
 * Gives the pronunciation exercise the LessonSharedViewModel held by its host activity. get()
 * resolves PronunciationFragment, calls requireActivity, and fetches LessonSharedViewModelImpl
 * from the activity's ViewModel store via ViewModelProviderFactory. Other exercise and container
 * fragments in the same activity reach the same instance through their own factories.
 */
package app.di2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.exercise.pronunciation.PronunciationFragment
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl

class PronunciationViewModelFactory2 : dagger.internal.Factory<LessonSharedViewModel> {
  private lateinit var module: PronunciationModule

  private lateinit var fragmentProvider: javax.inject.Provider<PronunciationFragment>

  /**
   * Not called here; it is handed to ViewModelProviderFactory for first-time creation.
   */
  private lateinit var providerProvider: javax.inject.Provider<LessonSharedViewModelImpl>

  constructor(
    module: PronunciationModule,
    fragmentProvider: javax.inject.Provider<PronunciationFragment>,
    providerProvider: javax.inject.Provider<LessonSharedViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): LessonSharedViewModel {
    return providePronunciationViewModel(
        module,
        fragmentProvider.get(),
        providerProvider
    )
  }

  companion object {
    @JvmStatic
    fun providePronunciationViewModel(
      module: PronunciationModule,
      fragment: PronunciationFragment,
      provider: javax.inject.Provider<LessonSharedViewModelImpl>
    ): LessonSharedViewModel {
      // requireActivity throws IllegalStateException while the fragment is detached, so this must
      // run after attachment.
      val activity: FragmentActivity = fragment.requireActivity()
      val viewModel = ViewModelProvider(activity, ViewModelProviderFactory(provider))
          .get(LessonSharedViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
