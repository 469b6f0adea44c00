/*
 * Contract for choosing a locale strategy, applying a language and resetting.
 */
package app.locale

interface AppLocaleController {

    fun setStrategy(strategy: LocaleStrategy)
    fun reset(clearLocale: Boolean)
    fun applyLanguage(sourceLanguageCode: String)

    fun init()
}
