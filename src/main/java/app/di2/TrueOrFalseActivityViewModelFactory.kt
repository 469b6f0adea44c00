/*
 * Supplies the LessonSharedViewModel for the true-or-false picture fragment from the host
 * activity's ViewModelStore. get() resolves the fragment, and the static helper calls
 * requireActivity() before looking up LessonSharedViewModelImpl.
 * MemoryExerciseFragmentViewModelFactory requests the same class from its activity, so exercise
 * fragments of both kinds in one activity share one instance and whatever it holds.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.true_or_false_picture.TrueOrFalsePictureFragment
import dagger.internal.Factory
import javax.inject.Provider

class TrueOrFalseActivityViewModelFactory : Factory<Any> {
  private lateinit var module: TrueOrFalsePictureModule

  private lateinit var fragmentProvider: Provider<TrueOrFalsePictureFragment>

  private lateinit var providerProvider: Provider<LessonSharedViewModelImpl>

  constructor(
    module: TrueOrFalsePictureModule,
    fragmentProvider: Provider<TrueOrFalsePictureFragment>,
    providerProvider: Provider<LessonSharedViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): Any {
    // requireActivity() throws IllegalStateException if the fragment is not attached when this
    // runs.
    return provideTrueOrFalseActivityViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideTrueOrFalseActivityViewModel(module: TrueOrFalsePictureModule,
        fragment: TrueOrFalsePictureFragment, provider: Provider<LessonSharedViewModelImpl>):
        LessonSharedViewModel = MiscUtils.checkProvidesNotNull(ViewModelProvider(fragment.requireActivity(),
        ViewModelProviderFactory(provider)).get(LessonSharedViewModelImpl::class.java))
  }
}
