/*
 * Dagger factory for the power-save flag. get() passes the current Application to
 * AppModule.provideIsPowerSaveMode, and the static helper rejects a null result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideIsPowerSaveMode.
 */
class IsPowerSaveModeProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<Boolean> {
    /**
     * The Boolean is a snapshot taken when the call runs, so an object that was injected earlier
     * does not see a later change of mode.
     */
    override fun get(): Boolean = provideIsPowerSaveMode(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): IsPowerSaveModeProvider_Factory =
            IsPowerSaveModeProvider_Factory(module, applicationProvider)

        @JvmStatic
        fun provideIsPowerSaveMode(module: modules.AppModule, applicationProvider: android.app.Application): Boolean =
            Preconditions.checkNotNullFromProvides(module.provideIsPowerSaveMode(applicationProvider))
    }
}
