/*
 * Dagger factory for the AppsFlyer client. It keeps only the module, and get delegates to
 * provideAppsFlyerAnalytics.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideAppsFlyerAnalytics.
 */
class AppsFlyerAnalyticsProvider_Factory(
    private val module: modules.AppModule
) : Factory<com.appsflyer.AppsFlyerLib> {
    override fun get(): com.appsflyer.AppsFlyerLib = provideAppsFlyerAnalytics(module)

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule): AppsFlyerAnalyticsProvider_Factory =
            AppsFlyerAnalyticsProvider_Factory(module)

        // The module's result is null-checked before it is returned, so a null client throws
        // NullPointerException.
        @JvmStatic
        fun provideAppsFlyerAnalytics(module: modules.AppModule): com.appsflyer.AppsFlyerLib =
            Preconditions.checkNotNullFromProvides(module.provideAppsFlyerAnalytics())
    }
}
