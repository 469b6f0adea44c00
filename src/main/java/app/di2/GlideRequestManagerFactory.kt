/*
 * Supplies a Glide RequestManager bound to the injected Fragment: get() resolves the fragment and
 * calls Glide.with on it.
 */
package app.di2

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class GlideRequestManagerFactory : dagger.internal.Factory<RequestManager> {
  private lateinit var module: GlideModule

  private lateinit var fragmentProvider: javax.inject.Provider<Fragment>

  constructor(
    module: GlideModule,
    fragmentProvider: javax.inject.Provider<Fragment>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
  }

  override fun get(): RequestManager {
    return provideGlideRequestManager(module, fragmentProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideGlideRequestManager(
      module: GlideModule,
      fragment: Fragment
    ): RequestManager {
      // Glide.with(fragment) ties loads to that fragment's lifecycle, pausing and clearing them
      // along with it. The fragment must be attached when this runs.
      val requestManager = Glide.with(fragment)
      dagger.internal.Preconditions.checkNotNullFromProvides(requestManager)
      return requestManager
    }
  }
}
