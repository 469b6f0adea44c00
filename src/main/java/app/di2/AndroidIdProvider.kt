/*
 * Supplies the device's Android ID as a String binding. On each get call it reads
 * Settings.Secure.ANDROID_ID through the content resolver of the injected Context.
 */
package app.di2

import modules.AppModule
import android.content.Context
import android.provider.Settings

class AndroidIdProvider(private val module: AppModule, delegateProvider: dagger.internal.Provider<Context>) : dagger.internal.Factory<String> {
    override fun get(): String {
        val delegate = delegateProvider.get()
        val result: String = Settings.Secure.getString(delegate.contentResolver, Settings.Secure.ANDROID_ID)
        dagger.internal.Preconditions.checkNotNullFromProvides(result)
        return result
    }
    /**
     * Kept as a Provider, so the Context is looked up only when get runs, not when the factory is
     * built.
     */
    private val delegateProvider: javax.inject.Provider<Context> = delegateProvider


}
