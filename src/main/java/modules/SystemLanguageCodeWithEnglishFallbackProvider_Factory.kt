/*
 * Supplies a language code string from AppModule.provideSystemLanguageCodeWithEnglishFallback and
 * throws if the module returns null.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideSystemLanguageCodeWithEnglishFallback.
 */
class SystemLanguageCodeWithEnglishFallbackProvider_Factory(
    private val module: modules.AppModule
) : Factory<String> {
    /**
     * The module is asked again on each call with no caching, so a changed result shows up at
     * once.
     */
    override fun get(): String = provideSystemLanguageCodeWithEnglishFallback(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): SystemLanguageCodeWithEnglishFallbackProvider_Factory =
            SystemLanguageCodeWithEnglishFallbackProvider_Factory(module)

        @JvmStatic
        fun provideSystemLanguageCodeWithEnglishFallback(module: modules.AppModule): String =
            Preconditions.checkNotNullFromProvides(module.provideSystemLanguageCodeWithEnglishFallback())
    }
}
