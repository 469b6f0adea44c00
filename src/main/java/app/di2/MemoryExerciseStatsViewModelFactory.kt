/*
 * Supplies the MemoryExerciseView for the memory exercise fragment, kept in the fragment's own
 * ViewModelStore. get() resolves the fragment, and the static helper looks up
 * MemoryExerciseViewModelImpl there through ViewModelFactoryCopy. The same fragment also receives
 * LessonSharedViewModel from MemoryExerciseFragmentViewModelFactory, so this instance is per
 * fragment while that one is shared across the activity.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.dashboard.memory.MemoryExerciseView
import app.dashboard.memory.MemoryExerciseViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import dagger.internal.Factory
import javax.inject.Provider

class MemoryExerciseStatsViewModelFactory : Factory<Any> {
  private lateinit var module: EmptyModule

  private lateinit var fragmentProvider: Provider<MemoryExerciseFragment>

  private lateinit var providerProvider: Provider<MemoryExerciseViewModelImpl>

  constructor(
    module: EmptyModule,
    fragmentProvider: Provider<MemoryExerciseFragment>,
    providerProvider: Provider<MemoryExerciseViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): Any {
    return provideMemoryExerciseStatsViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideMemoryExerciseStatsViewModel(module: EmptyModule, fragment: MemoryExerciseFragment,
        provider: Provider<MemoryExerciseViewModelImpl>): MemoryExerciseView =
        MiscUtils.checkProvidesNotNull(ViewModelProvider(fragment, ViewModelFactoryCopy(provider)).get(MemoryExerciseViewModelImpl::class.java))
  }
}
