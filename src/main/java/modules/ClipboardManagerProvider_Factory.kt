/*
 * Hands out the platform ClipboardManager that the app module obtains from the Application. get()
 * resolves the Application Provider first and then calls the static provide method, which is
 * public and static so it can also be called without a factory instance.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideClipboardManager.
 */
class ClipboardManagerProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<android.content.ClipboardManager> {
    override fun get(): android.content.ClipboardManager = provideClipboardManager(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): ClipboardManagerProvider_Factory =
            ClipboardManagerProvider_Factory(module, applicationProvider)

        // Rejects a null manager at once, so callers never receive a null ClipboardManager from
        // this path.
        @JvmStatic
        fun provideClipboardManager(module: modules.AppModule, applicationProvider: android.app.Application): android.content.ClipboardManager =
            Preconditions.checkNotNullFromProvides(module.provideClipboardManager(applicationProvider))
    }
}
