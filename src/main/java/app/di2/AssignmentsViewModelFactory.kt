/*
 * Resolves the classroom view model for an assignments fragment by asking the host activity's
 * ViewModelProvider for a ClassroomViewModelImpl and returning it as ClassroomViewModel. Each
 * get() takes a fresh fragment from its provider, while the ClassroomViewModelImpl provider is
 * passed on unresolved.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.classroom.assignments.AssignmentsFragment
import classroom.parent.ClassroomViewModel
import classroom.parent.ClassroomViewModelImpl
import app.di.modules.AssignmentsModule
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class AssignmentsViewModelFactory : Factory<ClassroomViewModel> {
  private lateinit var module: AssignmentsModule

  private lateinit var fragmentProvider: Provider<AssignmentsFragment>

  private lateinit var providerProvider: Provider<ClassroomViewModelImpl>

  constructor(
    module: AssignmentsModule,
    fragmentProvider: Provider<AssignmentsFragment>,
    providerProvider: Provider<ClassroomViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): ClassroomViewModel =
      provideAssignmentsViewModel(module, fragmentProvider.get(), providerProvider)

  companion object {
    // The activity owns the instance, so every fragment of that activity gets the same object. For
    // example, if the host is a ClassroomActivity, ClassroomActivityViewModelFactory returns this
    // same instance, because both look up ClassroomViewModelImpl in one store. requireActivity()
    // throws IllegalStateException if the fragment is detached.
    @JvmStatic
    fun provideAssignmentsViewModel(
      module: AssignmentsModule,
      fragment: AssignmentsFragment,
      provider: Provider<ClassroomViewModelImpl>,
    ): ClassroomViewModel = Preconditions.checkNotNullFromProvides(ViewModelProvider(
          fragment.requireActivity(), ActivityScopedViewModelFactory(provider)
        ).get(ClassroomViewModelImpl::class.java))
  }
}
