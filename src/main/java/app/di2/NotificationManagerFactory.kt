/*
 * Wraps whatever Context the provider returns in a NotificationManagerCompat on every get() call.
 */
package app.di2

import modules.AppModule
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.internal.Factory
import javax.inject.Provider

class NotificationManagerFactory(module: AppModule, contextProvider: Provider<Context>) :
    Factory<NotificationManagerCompat> {
    private val module: AppModule
    private val contextProvider: Provider<Context>
    override fun get(): NotificationManagerCompat {
        val context = contextProvider.get()
        // This factory keeps no reference to the result, so each call asks
        // NotificationManagerCompat.from for a wrapper again.
        return NotificationManagerCompat.from(context)
    }

    init {
        this.module = module
        this.contextProvider = contextProvider
    }
}
