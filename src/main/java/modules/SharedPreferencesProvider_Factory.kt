/*
 * Supplies the android.content.SharedPreferences that AppModule.provideSharedPreferences obtains
 * for the Application. get() resolves the Application each call and hands it to the static method,
 * which passes the module's result through the non-null check. The factory stores no instance
 * between calls.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideSharedPreferences.
 */
class SharedPreferencesProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<android.content.SharedPreferences> {
    override fun get(): android.content.SharedPreferences = provideSharedPreferences(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): SharedPreferencesProvider_Factory =
            SharedPreferencesProvider_Factory(module, applicationProvider)

        // Callers with an Application can use this directly; a null from the module throws a
        // NullPointerException.
        @JvmStatic
        fun provideSharedPreferences(module: modules.AppModule, applicationProvider: android.app.Application): android.content.SharedPreferences =
            Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(applicationProvider))
    }
}
