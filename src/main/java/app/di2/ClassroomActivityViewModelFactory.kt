/*
 * Fetches the classroom view model stored for a ClassroomActivity, creating it through
 * ViewModelFactoryAdapterV2 on the first request, and returns it as ClassroomViewModel.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.classroom.parent.ClassroomActivity
import classroom.parent.ClassroomViewModel
import classroom.parent.ClassroomViewModelImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ClassroomActivityViewModelFactory : Factory<ClassroomViewModel> {
  private lateinit var activityProvider: Provider<ClassroomActivity>

  private lateinit var providerProvider: Provider<ClassroomViewModelImpl>

  constructor(
    activityProvider: Provider<ClassroomActivity>,
    providerProvider: Provider<ClassroomViewModelImpl>,
  ) {
    this.activityProvider = activityProvider
    this.providerProvider = providerProvider
  }

  override fun get(): ClassroomViewModel =
      provideClassroomActivityViewModel(activityProvider.get(), providerProvider)

  companion object {
    // The activity itself is the owner, so repeated calls for one activity return one instance
    // until its store is cleared. ViewModelProvider reaches the factory, and through it the
    // provider, only when no ClassroomViewModelImpl is stored yet.
    @JvmStatic
    fun provideClassroomActivityViewModel(activity: ClassroomActivity, provider:
        Provider<ClassroomViewModelImpl>): ClassroomViewModel = Preconditions.checkNotNullFromProvides(ViewModelProvider(activity,
          ViewModelFactoryAdapterV2(provider)).get(ClassroomViewModelImpl::class.java))
  }
}
