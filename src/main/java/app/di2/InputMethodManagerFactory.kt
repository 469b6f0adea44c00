/*
 * Each get() fetches the InputMethodManager system service through ResourceUtils, using the
 * injected Context.
 */
package app.di2

import modules.AppModule
import android.content.Context
import android.view.inputmethod.InputMethodManager
import compat.ResourceUtils
import dagger.internal.Factory
import javax.inject.Provider

class InputMethodManagerFactory(
  private val module: AppModule,
  private val contextProvider: Provider<Context>
) : Factory<Any> {
  override fun get(): Any {
    // The non-null cast throws if the lookup returns null.
    val manager: InputMethodManager = ResourceUtils.getSystemService(contextProvider.get(),
        InputMethodManager::class.java) as InputMethodManager
    return manager
  }
}
