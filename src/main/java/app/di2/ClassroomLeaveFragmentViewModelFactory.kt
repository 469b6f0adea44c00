/*
 * Supplies the ClassroomMenuLeaveView for the classroom leave fragment, scoped to the fragment
 * itself. get() resolves the fragment, and the static helper looks up
 * ClassroomMenuLeaveViewModelImpl in that fragment's ViewModelStore. Repeated calls for one
 * fragment therefore return the same instance, while ClassroomLeaveActivityViewModelFactory keeps
 * its view model in the host activity instead.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.classroom.leave.ClassroomMenuLeaveViewModelImpl
import app.classroom.leave.ClassroomMenuLeaveView
import app.util2.MiscUtils
import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment
import dagger.internal.Factory
import javax.inject.Provider

class ClassroomLeaveFragmentViewModelFactory : Factory<Any> {
  private lateinit var module: ClassroomMenuLeaveModule

  private lateinit var fragmentProvider: Provider<ClassroomMenuLeaveFragment>

  private lateinit var providerProvider: Provider<ClassroomMenuLeaveViewModelImpl>

  constructor(
    module: ClassroomMenuLeaveModule,
    fragmentProvider: Provider<ClassroomMenuLeaveFragment>,
    providerProvider: Provider<ClassroomMenuLeaveViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): Any {
    return provideClassroomLeaveViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    /**
     * ViewModelFactoryCopy, built from the injected provider, is consulted only when the store
     * holds no instance for the Impl class. Callers see only the ClassroomMenuLeaveView interface.
     */
    @JvmStatic
    fun provideClassroomLeaveViewModel(module: ClassroomMenuLeaveModule,
        fragment: ClassroomMenuLeaveFragment,
        provider: Provider<ClassroomMenuLeaveViewModelImpl>): ClassroomMenuLeaveView =
        MiscUtils.checkProvidesNotNull(ViewModelProvider(fragment, ViewModelFactoryCopy(provider)).get(ClassroomMenuLeaveViewModelImpl::class.java))
  }
}
