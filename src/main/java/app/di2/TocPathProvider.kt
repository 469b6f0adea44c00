/*
 * Supplies the toc_path string resource as a String binding, read through the injected
 * ResourceProvider on each get call.
 */
package app.di2

import modules.AppModule
import com.application.xeropan.R
import app.localization.ResourceProvider

class TocPathProvider(private val module: AppModule, resourceProvider: dagger.internal.Provider<ResourceProvider>) : dagger.internal.Factory<String> {
    override fun get(): String {
        val provider = resourceProvider.get()
        val result = provider.getString(R.string.toc_path)
        dagger.internal.Preconditions.checkNotNullFromProvides(result)
        return result
    }
    /**
     * Kept as a Provider, so the ResourceProvider is resolved inside get.
     */
    private val resourceProvider: javax.inject.Provider<ResourceProvider> = resourceProvider
}
