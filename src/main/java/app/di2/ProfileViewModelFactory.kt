/*
 * Resolves the ProfileView for a ProfileFragment. It returns the ProfileViewModel stored in that
 * fragment's own ViewModelProvider, which is created through ViewModelFactoryCopy from the given
 * provider when the store holds none.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.profile.ProfileView
import app.profile.ProfileViewModel

class ProfileViewModelFactory : Factory<ProfileView> {
  private lateinit var module: ProfileModule2

  private lateinit var fragmentProvider: Provider<ProfileFragment>

  private lateinit var providerProvider: Provider<ProfileViewModel>

  constructor(
    module: ProfileModule2,
    fragmentProvider: Provider<ProfileFragment>,
    providerProvider: Provider<ProfileViewModel>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): ProfileView = provideProfileViewModel(module, fragmentProvider.get(), providerProvider)

  companion object {
    // Scoped to the fragment, so a configuration change keeps the same instance, while a
    // separately added ProfileFragment gets its own. A null result throws NullPointerException.
    @JvmStatic
    fun provideProfileViewModel(
      module: ProfileModule2,
      fragment: ProfileFragment,
      provider: Provider<ProfileViewModel>,
    ): ProfileView = Preconditions.checkNotNullFromProvides(ViewModelProvider(fragment,
          ViewModelFactoryCopy(provider)).get(ProfileViewModel::class.java))
  }
}
