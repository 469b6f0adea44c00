/*
 * Supplies the classroom terms and conditions redirect URL as a String binding. get loads it from
 * string resources through the injected ResourceProvider.
 */
package app.di2

import modules.AppModule
import android.os.Build
import com.application.xeropan.R
import app.localization.ResourceProvider

class TermsUrlProvider(private val module: AppModule, resourceProvider: dagger.internal.Provider<ResourceProvider>) : dagger.internal.Factory<String> {
    override fun get(): String {
        val provider = resourceProvider.get()
        // The comparison is strictly greater than O, so API 26 itself gets the fallback string and
        // only API 27 and above get the main one.
        val target = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) R.string.classroom_terms_and_conditions_redirect_url else R.string.classroom_terms_and_conditions_redirect_url_fallback
        val result = provider.getString(target)
        dagger.internal.Preconditions.checkNotNullFromProvides(result)
        return result
    }
    private val resourceProvider: javax.inject.Provider<ResourceProvider> = resourceProvider


}
