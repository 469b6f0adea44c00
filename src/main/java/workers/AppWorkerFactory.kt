/*
 * Bridges WorkManager's factory API to a map of per-class factories keyed by worker class.
 */
package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * WorkManager's factory: looks the worker class up in the map and lets its factory build it.
 * An unknown class returns null, so WorkManager falls back to its default factory.
 */
class AppWorkerFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, Provider<out workerfactory.WorkerFactory>>
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Class.name is the fully qualified name, so workerClassName must match it exactly. The
        // lookup walks the entries one by one and takes the first match.
        val provider = workerFactories.entries
            .firstOrNull { it.key.name == workerClassName }?.value
            ?: return null
        // The provider is resolved on each request, and the context and parameters are passed on
        // unchanged.
        return provider.get().createWorker(appContext, workerParameters)
    }
}
