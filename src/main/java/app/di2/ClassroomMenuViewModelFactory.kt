/*
 * Provides the menu view model for a ClassroomMenuFragment. Each get() looks up the fragment from
 * its provider, and that fragment's own ViewModelProvider returns the class imported as
 * ClassroomMenuViewModelImpl, exposed through the ClassroomMenuViewModel interface.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.classroom.menu.ClassroomMenuFragment
import app.di3.MenuViewModel as ClassroomMenuViewModel
import app.di3.MenuViewModelImpl as ClassroomMenuViewModelImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ClassroomMenuViewModelFactory : Factory<ClassroomMenuViewModel> {
  private lateinit var fragmentProvider: Provider<ClassroomMenuFragment>

  private lateinit var providerProvider: Provider<ClassroomMenuViewModelImpl>

  constructor(
    fragmentProvider: Provider<ClassroomMenuFragment>,
    providerProvider: Provider<ClassroomMenuViewModelImpl>,
  ) {
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): ClassroomMenuViewModel =
      provideClassroomMenuViewModel(fragmentProvider.get(), providerProvider)

  companion object {
    // The fragment is the owner, not its activity, so two menu fragment instances hold separate
    // view models. One fragment keeps its instance across configuration changes.
    @JvmStatic
    fun provideClassroomMenuViewModel(
      fragment: ClassroomMenuFragment,
      provider: Provider<ClassroomMenuViewModelImpl>,
    ): ClassroomMenuViewModel = Preconditions.checkNotNullFromProvides(ViewModelProvider(fragment,
          FragmentScopedViewModelFactory(provider)).get(ClassroomMenuViewModelImpl::class.java))
  }
}
