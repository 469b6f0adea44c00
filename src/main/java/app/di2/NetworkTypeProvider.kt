/*
 * Labels the current connection as WiFi, Cellular, Other or No Connection, querying
 * ConnectivityManager afresh on every get() rather than caching the result.
 */
package app.di2

import modules.AppModule
import android.content.Context
import android.net.NetworkCapabilities
import android.os.Build
import dagger.internal.Factory
import javax.inject.Provider

class NetworkTypeProvider(private val module: AppModule, private val contextProvider: Provider<Context>) : Factory<String> {
    override fun get(): String {
        val context = contextProvider.get()
        // The cast throws if the system service is unavailable.
        val connectivityManager = androidx.core.content.ContextCompat.getSystemService(context, android.net.ConnectivityManager::class.java) as android.net.ConnectivityManager

        // activeNetwork needs API 23, so older devices take the activeNetworkInfo branch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return "No Connection"
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return "No Connection"

            when {
                // WiFi is tested first, so a network carrying both WiFi and cellular transports
                // reports WiFi.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
                else -> "Other"
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            when (networkInfo?.type) {
                android.net.ConnectivityManager.TYPE_WIFI -> "WiFi"
                android.net.ConnectivityManager.TYPE_MOBILE -> "Cellular"
                // With no active network the info is null, which maps to No Connection.
                null -> "No Connection"
                else -> "Other"
            }
        }
    }
}
