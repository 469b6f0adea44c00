package app.di2

import com.belriria.student.model.core.LanguageRes
import java.util.Locale

/**
 * Supplies the device language code, with the legacy Indonesian code mapped to the app's own code
 * for that language.
 */
class LanguageCodeFactory(
  private val module: AppModule,
  localeProvider: tm.d_2<Locale>
) : tm.b_2<String> {
  private val localeProvider: ym.a_2<Locale>

  override fun get(): String {
    // The locale is read again on every get(), so a language change shows up on the next request.
    val locale: Locale = localeProvider.get()
    val language: String = locale.getLanguage()
    // The platform may still report Indonesian with the legacy "in" code
    val languageCode = kotlin.text.n_2.l(language, "in", LanguageRes.ID.code)
    ja.a_2.g(languageCode)
    return languageCode
  }

  /**
   * Stores the injected provider so that get() can ask for a fresh locale each time.
   */
  init {
    this.localeProvider = localeProvider
  }
}
