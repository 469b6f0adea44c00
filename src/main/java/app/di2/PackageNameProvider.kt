/*
 * Supplies the app's package name from the injected Application on each get(), rejecting a null
 * value with a NullPointerException.
 */
package app.di2

import modules.AppModule
import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider

class PackageNameProvider(private val module: AppModule, private val applicationProvider: Provider<Application>) : Factory<String> {
    override fun get(): String {
        return applicationProvider.get().packageName.also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }
    }
}
