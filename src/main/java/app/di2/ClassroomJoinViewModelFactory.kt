package app.di2

import androidx.lifecycle.ViewModelProvider
import classroom.join.ClassroomJoinViewModel
import classroom.join.ClassroomJoinViewModelImpl
import com.belriria.student.feature.classroom.join.ClassroomJoinFragment

class ClassroomJoinViewModelFactory : tm.b_2<ClassroomJoinViewModel> {
  private var module: ClassroomJoinModule? = null

  private var fragmentProvider: ym.a_2<ClassroomJoinFragment>? = null

  private var providerProvider: ym.a_2<ClassroomJoinViewModelImpl>? = null

  override fun get(): ClassroomJoinViewModel {
    // The fields must be set before get is called; any still null throws here.
    return provideClassroomJoinViewModel(module!!, fragmentProvider!!.get(), providerProvider!!)
  }

  companion object {
    @JvmStatic
    fun provideClassroomJoinViewModel(
        module: ClassroomJoinModule,
        fragment: ClassroomJoinFragment,
        provider: ym.a_2<ClassroomJoinViewModelImpl>
    ): ClassroomJoinViewModel {
      // Keyed by class within the fragment's store, so repeated calls on the same fragment return
      // the same instance and only the first uses the provider.
      val viewModel: ClassroomJoinViewModel =
          ViewModelProvider(fragment, ViewModelFactory(provider)).get(ClassroomJoinViewModelImpl::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
