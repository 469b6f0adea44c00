/*
 * Returns the FirebaseAnalytics object from the app module with no injected inputs, so the module
 * must obtain any Context it needs by itself. Each get() delegates again and throws on null.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideFirebaseAnalytics.
 */
class FirebaseAnalyticsProvider_Factory(
    private val module: modules.AppModule
) : Factory<com.google.firebase.analytics.FirebaseAnalytics> {
    override fun get(): com.google.firebase.analytics.FirebaseAnalytics = provideFirebaseAnalytics(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): FirebaseAnalyticsProvider_Factory =
            FirebaseAnalyticsProvider_Factory(module)

        @JvmStatic
        fun provideFirebaseAnalytics(module: modules.AppModule): com.google.firebase.analytics.FirebaseAnalytics =
            Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalytics())
    }
}
