/*
 * Supplies the DebugLessonsView contract by resolving DebugLessonsFragment and fetching
 * DebugLessonsViewModel from that fragment's ViewModel store. ViewModelFactoryCopy wraps the view
 * model provider.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.debug.lessons.DebugLessonsFragment
import com.belriria.student.feature.debug.lessons.DebugLessonsViewModel
import app.factory.debug.DebugLessonsView

class DebugLessonsViewModelFactory : dagger.internal.Factory<DebugLessonsView> {
  private lateinit var fragmentProvider: javax.inject.Provider<DebugLessonsFragment>

  /**
   * Handed to ViewModelFactoryCopy without being called here.
   */
  private lateinit var providerProvider: javax.inject.Provider<DebugLessonsViewModel>

  constructor(
    fragmentProvider: javax.inject.Provider<DebugLessonsFragment>,
    providerProvider: javax.inject.Provider<DebugLessonsViewModel>,
  ) {
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): DebugLessonsView {
    return provideDebugLessonsViewModel(fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideDebugLessonsViewModel(
      fragment: DebugLessonsFragment,
      provider: javax.inject.Provider<DebugLessonsViewModel>
    ): DebugLessonsView {
      // Scoped to the fragment: the same fragment gets its stored instance back, while a different
      // fragment gets its own store and view model.
      val viewModel = ViewModelProvider(fragment, ViewModelFactoryCopy(provider))
          .get(DebugLessonsViewModel::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
