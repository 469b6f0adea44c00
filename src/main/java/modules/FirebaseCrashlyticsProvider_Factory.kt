/*
 * Returns the FirebaseCrashlytics object from the app module, with no dependencies passed in.
 * get() calls the module on each request and turns a null result into an exception, so the failure
 * appears where the value is provided rather than at first use.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideFirebaseCrashlytics.
 */
class FirebaseCrashlyticsProvider_Factory(
    private val module: modules.AppModule
) : Factory<com.google.firebase.crashlytics.FirebaseCrashlytics> {
    override fun get(): com.google.firebase.crashlytics.FirebaseCrashlytics = provideFirebaseCrashlytics(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): FirebaseCrashlyticsProvider_Factory =
            FirebaseCrashlyticsProvider_Factory(module)

        @JvmStatic
        fun provideFirebaseCrashlytics(module: modules.AppModule): com.google.firebase.crashlytics.FirebaseCrashlytics =
            Preconditions.checkNotNullFromProvides(module.provideFirebaseCrashlytics())
    }
}
