/*
 * Supplies the PracticeViewModel for the practice fragment, kept in that fragment's own
 * ViewModelStore rather than its activity's. get() resolves the fragment, then the static helper
 * asks ViewModelProvider for PracticeViewModelImpl. A new one is created through
 * ViewModelFactoryCopy and the injected provider only when none is stored yet.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.practice.PracticeFragment
import dagger.internal.Factory
import javax.inject.Provider
import practice.PracticeViewModel
import practice.PracticeViewModelImpl

class PracticeViewModelFactory2 : Factory<Any> {
  private lateinit var module: PracticeModule

  private lateinit var fragmentProvider: Provider<PracticeFragment>

  private lateinit var providerProvider: Provider<PracticeViewModelImpl>

  constructor(
    module: PracticeModule,
    fragmentProvider: Provider<PracticeFragment>,
    providerProvider: Provider<PracticeViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): Any {
    return providePracticeViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    /**
     * The lookup is keyed by PracticeViewModelImpl, so any other lookup of that class on the same
     * fragment returns this same instance.
     */
    @JvmStatic
    fun providePracticeViewModel(module: PracticeModule, fragment: PracticeFragment,
        provider: Provider<PracticeViewModelImpl>): PracticeViewModel =
        MiscUtils.checkProvidesNotNull(ViewModelProvider(fragment, ViewModelFactoryCopy(provider)).get(PracticeViewModelImpl::class.java))
  }
}
