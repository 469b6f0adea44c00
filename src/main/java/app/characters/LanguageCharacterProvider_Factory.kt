/*
 * Supplies LanguageCharacterProvider to Dagger. create() hands out the one shared factory kept in
 * InstanceHolder, while get() builds a new provider on every call, with no dependencies.
 */
package app.characters

/**
 * Dagger's factory of [LanguageCharacterProvider] (the form dagger-compiler generates).
 */
class LanguageCharacterProvider_Factory : dagger.internal.Factory<LanguageCharacterProvider> {
    override fun get(): LanguageCharacterProvider = newInstance()

    object InstanceHolder {
        private val INSTANCE = LanguageCharacterProvider_Factory()
        @JvmStatic
        fun getInstance(): LanguageCharacterProvider_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): LanguageCharacterProvider_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): LanguageCharacterProvider = LanguageCharacterProvider()
    }
}
