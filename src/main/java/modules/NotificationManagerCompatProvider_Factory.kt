/*
 * Dagger factory for NotificationManagerCompat. get() passes the current Application to
 * AppModule.provideNotificationManagerCompat through the static helper, which rejects a null
 * result.
 */
package modules

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Factory of AppModule.provideNotificationManagerCompat.
 */
class NotificationManagerCompatProvider_Factory(
    private val module: modules.AppModule,
    private val applicationProvider: Provider<android.app.Application>
) : Factory<androidx.core.app.NotificationManagerCompat> {
    /**
     * The Application is read from its provider on every call, and nothing is kept between calls.
     */
    override fun get(): androidx.core.app.NotificationManagerCompat = provideNotificationManagerCompat(module, applicationProvider.get())

    companion object {
        @JvmStatic
        fun create(module: modules.AppModule, applicationProvider: Provider<android.app.Application>): NotificationManagerCompatProvider_Factory =
            NotificationManagerCompatProvider_Factory(module, applicationProvider)

        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        @JvmStatic
        fun provideNotificationManagerCompat(module: modules.AppModule, applicationProvider: android.app.Application): androidx.core.app.NotificationManagerCompat =
            Preconditions.checkNotNullFromProvides(module.provideNotificationManagerCompat(applicationProvider))
    }
}
