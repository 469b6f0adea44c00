/*
 * Supplies the init-vector String from EmptyDaggerModule.provideDecryptInitVector, which reads a
 * system property with a fallback. Each get() reads it again, so a property set later is picked up
 * by later calls.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of EmptyDaggerModule.provideDecryptInitVector.
 */
class DecryptInitVectorProvider_Factory(
    private val module: app.di2.EmptyDaggerModule
) : Factory<String> {
    override fun get(): String = provideDecryptInitVector(module)

    companion object {
        @JvmStatic
        fun create(module: app.di2.EmptyDaggerModule): DecryptInitVectorProvider_Factory =
            DecryptInitVectorProvider_Factory(module)

        @JvmStatic
        fun provideDecryptInitVector(module: app.di2.EmptyDaggerModule): String =
            Preconditions.checkNotNullFromProvides(module.provideDecryptInitVector())
    }
}
