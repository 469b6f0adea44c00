/*
 * Looks up the system SensorManager through ContextCompat from the injected Context; the result is
 * cast to a non-null type, so a missing service throws instead of returning null.
 */
package app.di2

import modules.AppModule
import android.content.Context
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import dagger.internal.Factory
import javax.inject.Provider

class SensorManagerFactory(
    private val module: AppModule,
    private val contextProvider: Provider<Context>
) : Factory<SensorManager> {

    override fun get(): SensorManager {
        val context = contextProvider.get()
        return ContextCompat.getSystemService(context, SensorManager::class.java) as SensorManager
    }

}
