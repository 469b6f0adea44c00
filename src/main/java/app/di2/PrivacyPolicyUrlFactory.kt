/*
 * Resolves the privacy-policy URL string resource, choosing between two resource ids by the
 * running Android API level.
 */
package app.di2

import modules.AppModule
import android.os.Build
import app.localization.ResourceProvider
import app.util2.MiscUtils
import com.application.xeropan.R
import dagger.internal.Factory
import javax.inject.Provider

class PrivacyPolicyUrlFactory(module: AppModule, resourceProvider: Provider<ResourceProvider>) : Factory<String> {

    private val module: AppModule = module

    private val resourceProvider: Provider<ResourceProvider> = resourceProvider

    /**
     * The choice is made on each get(). Example: SDK_INT 27 reads
     * classroom_privacy_policy_redirect_url and SDK_INT 26 reads the fallback; the string then
     * goes through MiscUtils.checkProvidesNotNull.
     */
    override fun get(): String {
        val resources = resourceProvider.get()
        // Devices up to API 26 get the fallback URL
        return MiscUtils.checkProvidesNotNull(
            resources.getString(
                if (Build.VERSION.SDK_INT > 26) R.string.classroom_privacy_policy_redirect_url
                else R.string.classroom_privacy_policy_redirect_url_fallback
            )
        )
    }
}
