package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.institutional_user.InstitutionalUserActivity
import app.institutional.InstitutionalUserViewModel
import app.institutional.InstitutionalUserViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Resolves the institutional user view model scoped to InstitutionalUserActivity. It is shared by
 * everything resolved against that activity.
 */
class InstitutionalUserViewModelFactory(
  private val activityProvider: Provider<InstitutionalUserActivity>,
  private val providerProvider: Provider<InstitutionalUserViewModelImpl>,
) : Factory<Any> {
  override fun get(): Any {
    return provideInstitutionalUserViewModel(activityProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideInstitutionalUserViewModel(
      activity: InstitutionalUserActivity,
      provider: Provider<InstitutionalUserViewModelImpl>,
    ): InstitutionalUserViewModel {
      // The provider is only consulted when the activity's store has no
      // InstitutionalUserViewModelImpl. Later calls return the stored one.
      val viewModel: InstitutionalUserViewModel =
          ViewModelProvider(activity, ViewModelFactoryProvider(provider)).get(InstitutionalUserViewModelImpl::class.java)
      return dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
    }
  }
}
