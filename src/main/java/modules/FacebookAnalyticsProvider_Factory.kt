/*
 * Obtains an AppEventsLogger from the app module, with the Application as its only input. get()
 * resolves the Application and calls the module each time, and since this factory stores nothing,
 * only the module decides whether the same logger comes back.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideFacebookAnalytics.
 */
class FacebookAnalyticsProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<com.facebook.appevents.AppEventsLogger> {
    override fun get(): com.facebook.appevents.AppEventsLogger = provideFacebookAnalytics(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): FacebookAnalyticsProvider_Factory =
            FacebookAnalyticsProvider_Factory(module, applicationProvider)

        // Null is rejected with an exception.
        @JvmStatic
        fun provideFacebookAnalytics(module: modules.AppModule, applicationProvider: android.app.Application): com.facebook.appevents.AppEventsLogger =
            Preconditions.checkNotNullFromProvides(module.provideFacebookAnalytics(applicationProvider))
    }
}
