/*
 * Derives a default language code from the system locale and uses English's code when the result
 * matches no LanguageRes code.
 */
package app.di2

import modules.AppModule
import android.content.res.Resources
import android.os.Build
import com.belriria.student.model.core.LanguageRes
import dagger.internal.Factory
import app.util2.MiscUtils

class DefaultLanguageFactory(
  private val module: AppModule
) : Factory<Any> {
  override fun get(): Any {
    // API 24 and above read the first LocaleList entry; older versions fall back to
    // configuration.locale.
    val currentLang: String = if (Build.VERSION.SDK_INT >= 24) Resources.getSystem().configuration.locales.get(0)
    .language else Resources.getSystem()
        .configuration.locale.language

    // replace swaps every occurrence of "in" for LanguageRes.ID's code.
    var default: String? = currentLang.replace("in", LanguageRes.ID.code)

    if (default !in LanguageRes.entries.map { it.code }) {
      default = null
    }

    val value: String = MiscUtils.checkProvidesNotNull(default ?: LanguageRes.EN.code)
    return value
  }
}
