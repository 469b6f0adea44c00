/*
 * Resolves the platform ClipboardManager system service from whatever Context the provider
 * returns, on every get() call.
 */
package app.di2

import modules.AppModule
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat
import dagger.internal.Factory
import javax.inject.Provider

class ClipboardManagerFactory(module: AppModule, contextProvider: Provider<Context>) :
    Factory<ClipboardManager> {
    private val module: AppModule

    private val contextProvider: Provider<Context>

    override fun get(): ClipboardManager {
        val context = contextProvider.get()
        // getSystemService returns null when the service is unavailable. The cast below then
        // throws instead of returning null.
        val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        return clipboardManager as ClipboardManager
    }

    init {
        this.module = module
        this.contextProvider = contextProvider
    }
}
