/*
 * Supplies the key String from EmptyDaggerModule.provideDecryptKey, which reads a system property
 * or falls back to a fixed String, and get() rereads that property on every call.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of EmptyDaggerModule.provideDecryptKey.
 */
class DecryptKeyProvider_Factory(
    private val module: app.di2.EmptyDaggerModule
) : Factory<String> {
    override fun get(): String = provideDecryptKey(module)

    companion object {
        @JvmStatic
        fun create(module: app.di2.EmptyDaggerModule): DecryptKeyProvider_Factory =
            DecryptKeyProvider_Factory(module)

        @JvmStatic
        fun provideDecryptKey(module: app.di2.EmptyDaggerModule): String =
            Preconditions.checkNotNullFromProvides(module.provideDecryptKey())
    }
}
