/*
 * Supplies the classroom-join view model by asking AndroidX's ViewModelProvider for a
 * ClassroomJoinViewModelImpl scoped to the fragment that fragmentProvider yields. The
 * implementation provider is wrapped in ViewModelFactoryAdapterV2 and handed to ViewModelProvider
 * as its factory. ViewModelProvider consults that factory only when the fragment's ViewModelStore
 * holds no instance of that class, so repeated get() calls for one fragment return the same view
 * model.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import classroom.join.ClassroomJoinViewModel
import classroom.join.ClassroomJoinViewModelImpl
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment

class ClassroomJoinViewModelFactory : dagger.internal.Factory<ClassroomJoinViewModel> {
  /**
   * Only the constructor assigns these private fields, always with non-null values, so the !!
   * checks in get() do not throw.
   */
  private var module: ClassroomJoinModule? = null

  private var fragmentProvider: javax.inject.Provider<ClassroomJoinFragment>? = null

  private var providerProvider: javax.inject.Provider<ClassroomJoinViewModelImpl>? = null

  constructor(
    module: ClassroomJoinModule,
    fragmentProvider: javax.inject.Provider<ClassroomJoinFragment>,
    providerProvider: javax.inject.Provider<ClassroomJoinViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): ClassroomJoinViewModel {
    return provideClassroomJoinViewModel(module!!, fragmentProvider!!.get(), providerProvider!!)
  }

  companion object {
    @JvmStatic
    fun provideClassroomJoinViewModel(
        module: ClassroomJoinModule,
        fragment: ClassroomJoinFragment,
        provider: javax.inject.Provider<ClassroomJoinViewModelImpl>
    ): ClassroomJoinViewModel {
      val viewModel: ClassroomJoinViewModel =
          ViewModelProvider(fragment, ViewModelFactoryAdapterV2(provider)).get(ClassroomJoinViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
