/*
 * Text helpers: one strips HTML markup from a string, and the other reads a named string resource
 * in a chosen language regardless of the app's current locale.
 */
package util

import android.content.Context
import android.content.res.Configuration
import androidx.core.text.HtmlCompat
import com.belriria.student.model.core.LanguageRes
import java.util.Locale

/** The text of an HTML-formatted message without its markup, as it is read out or measured. */
fun String.plainText(): String = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

/**
 * The string resource named [name] in the language of [languageRes] (the app's own resources in
 * that locale), whatever language the app shows now.
 */
fun localized(name: String, context: Context, languageRes: LanguageRes): String {
    // Works on a copy of the configuration, so setLocale changes only the new context and not the
    // app's own resources.
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(Locale.forLanguageTag(languageRes.code))
    val localizedContext = context.createConfigurationContext(configuration)
    // getIdentifier returns 0 when no string resource has this name, and getString then throws
    // Resources.NotFoundException.
    val id = localizedContext.resources.getIdentifier(name, "string", context.packageName)
    return localizedContext.getString(id)
}
