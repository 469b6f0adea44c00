/*
 * Supplies the institutional-login view model by asking AndroidX's ViewModelProvider for an
 * InstitutionalLoginViewModelImpl scoped to the fragment from fragmentProvider. Unlike the
 * neighboring V2-based factories, this one wraps the implementation provider in
 * ViewModelFactoryAdapter. ViewModelProvider consults that factory only when the fragment's
 * ViewModelStore holds no instance of the class, so repeated get() calls for one fragment share
 * one view model.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl
import di.institutional.InstitutionalLoginViewModel

class InstitutionalLoginViewModelFactory : dagger.internal.Factory<InstitutionalLoginViewModel> {
  /**
   * Only the constructor assigns these private fields, always with non-null values, so the !!
   * checks in get() do not throw.
   */
  private var module: InstitutionalLoginModule? = null

  private var fragmentProvider: javax.inject.Provider<InstitutionalLoginFragment>? = null

  private var providerProvider: javax.inject.Provider<InstitutionalLoginViewModelImpl>? = null

  constructor(
    module: InstitutionalLoginModule,
    fragmentProvider: javax.inject.Provider<InstitutionalLoginFragment>,
    providerProvider: javax.inject.Provider<InstitutionalLoginViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): InstitutionalLoginViewModel {
    return provideInstitutionalLoginViewModel(module!!, fragmentProvider!!.get(), providerProvider!!)
  }

  companion object {
    @JvmStatic
    fun provideInstitutionalLoginViewModel(
        module: InstitutionalLoginModule,
        fragment: InstitutionalLoginFragment,
        provider: javax.inject.Provider<InstitutionalLoginViewModelImpl>
    ): InstitutionalLoginViewModel {
      val viewModel: InstitutionalLoginViewModel =
          ViewModelProvider(fragment, ViewModelFactoryAdapter(provider)).get(InstitutionalLoginViewModelImpl::class.java)
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel)
      return viewModel
    }
  }
}
