/*
 * Supplies PriceFormatter to dependency injection. get reads the locale provider on every call and
 * builds a new formatter; newInstance builds one from a given locale.
 */
package priceformat

import java.util.Locale

/**
 * Dagger's factory of [PriceFormatter] (the form dagger-compiler generates).
 */
class PriceFormatter_Factory(
    private val localeProvider: javax.inject.Provider<out Locale>
) : dagger.internal.Factory<PriceFormatter> {
    override fun get(): PriceFormatter = newInstance(localeProvider.get())

    companion object {
        @JvmStatic
        fun create(localeProvider: javax.inject.Provider<out Locale>): PriceFormatter_Factory = PriceFormatter_Factory(localeProvider)

        @JvmStatic
        fun newInstance(locale: Locale): PriceFormatter = PriceFormatter(locale)
    }
}
