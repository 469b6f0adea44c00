/*
 * Obtains the platform InputMethodManager from the app module using the Application. Only the
 * Application is available to the module here, so any context it uses for the lookup outlives
 * every Activity.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideInputMethodManager.
 */
class InputMethodManagerProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<android.view.inputmethod.InputMethodManager> {
    override fun get(): android.view.inputmethod.InputMethodManager = provideInputMethodManager(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): InputMethodManagerProvider_Factory =
            InputMethodManagerProvider_Factory(module, applicationProvider)

        // A null manager throws here instead of reaching callers, and get() resolves the
        // Application and reruns the lookup on each call.
        @JvmStatic
        fun provideInputMethodManager(module: modules.AppModule, applicationProvider: android.app.Application): android.view.inputmethod.InputMethodManager =
            Preconditions.checkNotNullFromProvides(module.provideInputMethodManager(applicationProvider))
    }
}
