/*
 * Gives the lesson item container the activity-wide LessonSharedViewModel. get() resolves
 * LessonItemContainerFragment, moves up to its host activity, and fetches
 * LessonSharedViewModelImpl from that activity's ViewModel store via ViewModelProviderFactory. The
 * exercise fragments' Alt factories look up the same class in the activity store, so the container
 * and the exercise fragments in the same activity share one instance.
 */
package app.di2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl

class LessonItemContainerAltViewModelFactory : dagger.internal.Factory<LessonSharedViewModel> {
  private lateinit var module: LessonItemContainerModule

  private lateinit var fragmentProvider: javax.inject.Provider<LessonItemContainerFragment>

  private lateinit var providerProvider: javax.inject.Provider<LessonSharedViewModelImpl>

  constructor(
    module: LessonItemContainerModule,
    fragmentProvider: javax.inject.Provider<LessonItemContainerFragment>,
    providerProvider: javax.inject.Provider<LessonSharedViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): LessonSharedViewModel {
    return provideLessonItemContainerAltViewModel(
        module,
        fragmentProvider.get(),
        providerProvider
    )
  }

  companion object {
    @JvmStatic
    fun provideLessonItemContainerAltViewModel(
      module: LessonItemContainerModule,
      fragment: LessonItemContainerFragment,
      provider: javax.inject.Provider<LessonSharedViewModelImpl>
    ): LessonSharedViewModel {
      // requireActivity fails with IllegalStateException before attachment, so the order of calls
      // matters: resolve this only after the fragment is attached.
      val activity: FragmentActivity = fragment.requireActivity()
      val viewModel = ViewModelProvider(activity, ViewModelProviderFactory(provider))
          .get(LessonSharedViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
