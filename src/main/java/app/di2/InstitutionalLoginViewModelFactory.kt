package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginFragment
import com.belriria.student.feature.institutional_user.institutional_login.InstitutionalLoginViewModelImpl
import di.institutional.InstitutionalLoginViewModel

class InstitutionalLoginViewModelFactory : tm.b_2<InstitutionalLoginViewModel> {
  private var module: InstitutionalLoginModule? = null

  private var fragmentProvider: ym.a_2<InstitutionalLoginFragment>? = null

  private var providerProvider: ym.a_2<InstitutionalLoginViewModelImpl>? = null

  override fun get(): InstitutionalLoginViewModel {
    // Module, fragment provider and view model provider must all be assigned first, or the
    // non-null assertions throw.
    return provideInstitutionalLoginViewModel(module!!, fragmentProvider!!.get(), providerProvider!!)
  }

  companion object {
    @JvmStatic
    fun provideInstitutionalLoginViewModel(
        module: InstitutionalLoginModule,
        fragment: InstitutionalLoginFragment,
        provider: ym.a_2<InstitutionalLoginViewModelImpl>
    ): InstitutionalLoginViewModel {
      // The fragment owns the store, so the view model lives as long as that fragment and is
      // rebuilt only after it is destroyed.
      val viewModel: InstitutionalLoginViewModel =
          ViewModelProvider(fragment, ViewModelFactory(provider)).get(InstitutionalLoginViewModelImpl::class.java)
      ja.a_2.g(viewModel)
      return viewModel
    }
  }
}
