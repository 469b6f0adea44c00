package app.di2

import android.content.Context
import android.provider.Settings

class AndroidIdProvider(private val module: AppModule, delegateProvider: tm.d_2<Context>) : tm.b_2<String> {
    override fun get(): String {
        val delegate = delegateProvider.get()
        // Read fresh from secure settings on every get rather than cached.
        val result: String = Settings.Secure.getString(delegate.contentResolver, Settings.Secure.ANDROID_ID)
        // The identifier is checked before it is returned.
        ja.a_2.g(result)
        return result
    }
    private val delegateProvider: ym.a_2<Context> = delegateProvider


}
