/*
 * Dagger factory for an IvParameterSpec. get() reads the string from decryptInitVectorProvider and
 * hands it to EmptyDaggerModule.provideIvParameterSpec through the static helper, which rejects a
 * null result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of EmptyDaggerModule.provideIvParameterSpec.
 */
class IvParameterSpecProvider_Factory(
    private val module: app.di2.EmptyDaggerModule,
    private val decryptInitVectorProvider: Provider<String>
) : Factory<javax.crypto.spec.IvParameterSpec> {
    /**
     * A new spec is requested from the module on every call, built from whatever string the
     * provider returns at that moment.
     */
    override fun get(): javax.crypto.spec.IvParameterSpec = provideIvParameterSpec(module, decryptInitVectorProvider.get())

    companion object {
        @JvmStatic
        fun create(module: app.di2.EmptyDaggerModule, decryptInitVectorProvider: Provider<String>): IvParameterSpecProvider_Factory =
            IvParameterSpecProvider_Factory(module, decryptInitVectorProvider)

        @JvmStatic
        fun provideIvParameterSpec(module: app.di2.EmptyDaggerModule, decryptInitVectorProvider: String): javax.crypto.spec.IvParameterSpec =
            Preconditions.checkNotNullFromProvides(module.provideIvParameterSpec(decryptInitVectorProvider))
    }
}
