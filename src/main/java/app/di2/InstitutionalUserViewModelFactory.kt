/*
 * Supplies the view model shared across InstitutionalUserActivity: the lookup runs against the
 * activity's ViewModelStore, so every caller bound to the same activity receives one
 * InstitutionalUserSharedViewModelImpl. Unlike the fragment factories, it takes no module and
 * wraps the provider in ViewModelProviderFactory instead of ViewModelFactoryCopy.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.institutional_user.InstitutionalUserActivity
import app.auth.InstitutionalUserSharedViewModel
import app.auth.InstitutionalUserSharedViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

class InstitutionalUserViewModelFactory(
  private val activityProvider: Provider<InstitutionalUserActivity>,
  private val providerProvider: Provider<InstitutionalUserSharedViewModelImpl>,
) : Factory<Any> {
  override fun get(): Any {
    return provideInstitutionalUserViewModel(activityProvider.get(), providerProvider)
  }

  companion object {
    @JvmStatic
    fun provideInstitutionalUserViewModel(
      activity: InstitutionalUserActivity,
      provider: Provider<InstitutionalUserSharedViewModelImpl>,
    ): InstitutionalUserSharedViewModel {
      // The provider is only consulted when the activity's store has no
      // InstitutionalUserSharedViewModelImpl. Later calls return the stored one.
      val viewModel: InstitutionalUserSharedViewModel =
          ViewModelProvider(activity, ViewModelProviderFactory(provider)).get(InstitutionalUserSharedViewModelImpl::class.java)
      // A null lookup result makes checkNotNullFromProvides throw NullPointerException rather than
      // return null.
      return dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
    }
  }
}
