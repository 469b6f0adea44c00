/*
 * A per-worker factory interface. AppWorkerFactory looks these up by worker class and calls
 * createWorker.
 */
package workerfactory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Makes one kind of worker with its dependencies.
 */
interface WorkerFactory {
    fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker
}
