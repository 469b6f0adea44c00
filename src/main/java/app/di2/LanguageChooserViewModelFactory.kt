/*
 * Supplies the LanguageChooserViewModel for the language chooser fragment, kept in that fragment's
 * own ViewModelStore. get() resolves the fragment, and the static helper looks up
 * LanguageChooserViewModelImpl there. The same fragment therefore gets the same instance back
 * across repeated calls and configuration changes.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import app.factory.languagechooser.LanguageChooserViewModel
import app.util2.MiscUtils
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserFragment
import com.belriria.student.feature.dashboard.language_chooser.LanguageChooserViewModelImpl
import dagger.internal.Factory
import javax.inject.Provider

class LanguageChooserViewModelFactory : Factory<Any> {
  private lateinit var module: LanguageChooserModule

  private lateinit var fragmentProvider: Provider<LanguageChooserFragment>

  private lateinit var providerProvider: Provider<LanguageChooserViewModelImpl>

  constructor(
    module: LanguageChooserModule,
    fragmentProvider: Provider<LanguageChooserFragment>,
    providerProvider: Provider<LanguageChooserViewModelImpl>,
  ) {
    this.module = module
    this.fragmentProvider = fragmentProvider
    this.providerProvider = providerProvider
  }

  override fun get(): Any {
    return provideLanguageChooserViewModel(module, fragmentProvider.get(), providerProvider)
  }

  companion object {
    /**
     * The injected provider reaches the lookup through ViewModelFactoryCopy, which
     * ViewModelProvider consults only when no instance of the Impl class is stored. Callers see
     * only the LanguageChooserViewModel interface.
     */
    @JvmStatic
    fun provideLanguageChooserViewModel(module: LanguageChooserModule, fragment: LanguageChooserFragment,
        provider: Provider<LanguageChooserViewModelImpl>): LanguageChooserViewModel =
        MiscUtils.checkProvidesNotNull(ViewModelProvider(fragment, ViewModelFactoryCopy(provider)).get(LanguageChooserViewModelImpl::class.java))
  }
}
