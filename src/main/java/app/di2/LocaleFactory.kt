/*
 * Reads the primary Locale from the injected Context's resource configuration.
 */
package app.di2

import modules.AppModule
import android.content.Context
import android.os.Build
import java.util.Locale

class LocaleFactory(private val module: AppModule, delegateProvider: dagger.internal.Provider<Context>) :
    dagger.internal.Factory<Locale> {
  private val delegateProvider: javax.inject.Provider<Context>

  override fun get(): Locale {
    val context: Context = delegateProvider.get()
    // On API 24 and above this takes the first entry of the locale list, and !! throws on a null
    // first entry. Older levels use the single locale field.
    val locale: Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.getResources()
            .getConfiguration().getLocales().get(0)!! else context.getResources().getConfiguration().locale
    dagger.internal.Preconditions.checkNotNullFromProvides(locale)
    return locale
  }

  init {
    this.delegateProvider = delegateProvider
  }
}
