/*
 * Supplies a javax.crypto.spec.SecretKeySpec that EmptyDaggerModule.provideSecretKeySpec builds
 * from a key string taken from decryptKeyProvider. get() reads the string on each call and passes
 * it on, and the static method throws a NullPointerException if the module returns null.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of EmptyDaggerModule.provideSecretKeySpec.
 */
class SecretKeySpecProvider_Factory(
    private val module: app.di2.EmptyDaggerModule,
    private val decryptKeyProvider: Provider<String>
) : Factory<javax.crypto.spec.SecretKeySpec> {
    override fun get(): javax.crypto.spec.SecretKeySpec = provideSecretKeySpec(module, decryptKeyProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.EmptyDaggerModule, decryptKeyProvider: Provider<String>): SecretKeySpecProvider_Factory =
            SecretKeySpecProvider_Factory(module, decryptKeyProvider)

        // Takes the key string directly, for callers outside the Provider path.
        @JvmStatic
        fun provideSecretKeySpec(module: app.di2.EmptyDaggerModule, decryptKeyProvider: String): javax.crypto.spec.SecretKeySpec =
            Preconditions.checkNotNullFromProvides(module.provideSecretKeySpec(decryptKeyProvider))
    }
}
