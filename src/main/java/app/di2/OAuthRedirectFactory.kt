package app.di2

import modules.AppModule
import android.content.Context
import app.util2.MiscUtils
import com.application.xeropan.R
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds the OAuth redirect URI from a string resource.
 */
class OAuthRedirectFactory(
    private val module: AppModule,
    private val contextProvider: Provider<Context>
) : Factory<String> {

    override fun get(): String {
        val context = contextProvider.get()
        return MiscUtils.checkProvidesNotNull(
            context.getString(R.string.DKT_REDIRECT_URI_SCHEME) + "://oauth2redirect"
        )
    }

}
