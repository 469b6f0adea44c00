/*
 * Supplies the PracticeLessonsView for the practice lessons fragment, kept in that fragment's
 * ViewModelStore. get() resolves the fragment, and the static helper looks up
 * PracticeLessonsViewModelImpl there, so repeated calls for one fragment return the same instance.
 * ViewModelFactoryCopy, built from the injected provider, is consulted only when the store has
 * none.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.practice.lessons.PracticeLessonsViewModelImpl
import app.practice.lessons.PracticeLessonsView
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsFragment
import dagger.internal.Factory
import javax.inject.Provider

class PracticeLessonsViewModelFactory : Factory<Any> {
  private lateinit var module: PracticeModule

  private lateinit var fragmentProvider: Provider<PracticeLessonsFragment>

  private lateinit var providerProvider: Provider<PracticeLessonsViewModelImpl>

  constructor(
    module: PracticeModule,
    fragmentProvider: Provider<PracticeLessonsFragment>,
    providerProvider: Provider<PracticeLessonsViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): Any {
    return providePracticeLessonsViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    /**
     * The lookup key is the Impl class, while the result is typed as the PracticeLessonsView
     * interface.
     */
    @JvmStatic
    fun providePracticeLessonsViewModel(module: PracticeModule, fragment: PracticeLessonsFragment,
        provider: Provider<PracticeLessonsViewModelImpl>): PracticeLessonsView =
        MiscUtils.checkProvidesNotNull(ViewModelProvider(fragment, ViewModelFactoryCopy(provider)).get(PracticeLessonsViewModelImpl::class.java))
  }
}
