/*
 * Supplies the ClassroomViewModel for the classroom leave fragment, scoped to the fragment's host
 * activity rather than to the fragment itself. get() resolves the fragment from its provider and
 * hands it, with the provider of ClassroomViewModelImpl, to the static helper. The helper asks a
 * ViewModelProvider built over requireActivity() for ClassroomViewModelImpl, so every owner in
 * that activity that requests the same class receives one shared instance.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import classroom.parent.ClassroomViewModel
import classroom.parent.ClassroomViewModelImpl
import app.util2.MiscUtils
import com.belriria.student.feature.classroom.leave.ClassroomMenuLeaveFragment
import dagger.internal.Factory
import javax.inject.Provider

class ClassroomLeaveActivityViewModelFactory : Factory<Any> {
  private lateinit var module: ClassroomMenuLeaveModule

  private lateinit var fragmentProvider: Provider<ClassroomMenuLeaveFragment>

  private lateinit var providerProvider: Provider<ClassroomViewModelImpl>

  constructor(
    module: ClassroomMenuLeaveModule,
    fragmentProvider: Provider<ClassroomMenuLeaveFragment>,
    providerProvider: Provider<ClassroomViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): Any {
    // The fragment must already be attached, since requireActivity() in the helper throws
    // IllegalStateException when it is not.
    return provideClassroomLeaveActivityViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideClassroomLeaveActivityViewModel(module: ClassroomMenuLeaveModule,
        fragment: ClassroomMenuLeaveFragment, provider: Provider<ClassroomViewModelImpl>):
        ClassroomViewModel = MiscUtils.checkProvidesNotNull(ViewModelProvider(fragment.requireActivity(),
        ViewModelProviderFactory(provider)).get(ClassroomViewModelImpl::class.java))
  }
}
