/*
 * Turns the injected Locale into a language code string by reading Locale.getLanguage and mapping
 * the "in" code through LanguageRes.ID.
 */
package app.di2

import modules.AppModule
import com.belriria.student.model.core.LanguageRes
import java.util.Locale

class LanguageCodeFactory(
  private val module: AppModule,
  localeProvider: dagger.internal.Provider<Locale>
) : dagger.internal.Factory<String> {
  private val localeProvider: javax.inject.Provider<Locale>

  override fun get(): String {
    val locale: Locale = localeProvider.get()
    val language: String = locale.getLanguage()
    // The platform may still report Indonesian with the legacy "in" code
    val languageCode = language.replace("in", LanguageRes.ID.code)
    dagger.internal.Preconditions.checkNotNullFromProvides(languageCode)
    return languageCode
  }

  init {
    this.localeProvider = localeProvider
  }
}
