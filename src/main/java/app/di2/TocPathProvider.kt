package app.di2

import com.application.xeropan.R
import resources.ResourceProvider

class TocPathProvider(private val module: AppModule, resourceProvider: tm.d_2<ResourceProvider>) : tm.b_2<String> {
    override fun get(): String {
        val provider = resourceProvider.get()
        // Read on every get, so the string follows the current resource configuration.
        val result = provider.getString(R.string.toc_path)
        ja.a_2.g(result)
        return result
    }
    private val resourceProvider: ym.a_2<ResourceProvider> = resourceProvider
}
