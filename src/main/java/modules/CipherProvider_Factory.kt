/*
 * Dagger factory for a javax.crypto Cipher from EmptyDaggerModule. It keeps the module and asks it
 * again on every get.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of EmptyDaggerModule.provideCipher.
 */
class CipherProvider_Factory(
    private val module: app.di2.EmptyDaggerModule
) : Factory<javax.crypto.Cipher> {
    override fun get(): javax.crypto.Cipher = provideCipher(module)

    companion object {
        @JvmStatic
        fun create(module: app.di2.EmptyDaggerModule): CipherProvider_Factory =
            CipherProvider_Factory(module)

        // The cipher is null-checked before it is returned; a null result throws
        // NullPointerException.
        @JvmStatic
        fun provideCipher(module: app.di2.EmptyDaggerModule): javax.crypto.Cipher =
            Preconditions.checkNotNullFromProvides(module.provideCipher())
    }
}
