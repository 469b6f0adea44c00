/*
 * Supplies the LessonSharedViewModel for the memory exercise fragment, kept by the fragment's host
 * activity. get() resolves the fragment, and the static helper looks up LessonSharedViewModelImpl
 * in the activity's ViewModelStore through requireActivity(). TrueOrFalseActivityViewModelFactory
 * requests the same class the same way, so fragments of both kinds in one activity share a single
 * instance.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import dagger.internal.Factory
import javax.inject.Provider
import app.lesson2.LessonSharedViewModel
import app.lesson2.LessonSharedViewModelImpl

class MemoryExerciseFragmentViewModelFactory : Factory<Any> {
  private lateinit var module: EmptyModule

  private lateinit var fragmentProvider: Provider<MemoryExerciseFragment>

  private lateinit var providerProvider: Provider<LessonSharedViewModelImpl>

  constructor(
    module: EmptyModule,
    fragmentProvider: Provider<MemoryExerciseFragment>,
    providerProvider: Provider<LessonSharedViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): Any {
    // Throws IllegalStateException from requireActivity() if the fragment is not yet attached.
    return provideMemoryExerciseViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideMemoryExerciseViewModel(module: EmptyModule, fragment: MemoryExerciseFragment,
        provider: Provider<LessonSharedViewModelImpl>): LessonSharedViewModel =
        MiscUtils.checkProvidesNotNull(ViewModelProvider(fragment.requireActivity(), ViewModelProviderFactory(provider)).get(LessonSharedViewModelImpl::class.java))
  }
}
