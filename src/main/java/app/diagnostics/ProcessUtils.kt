/*
 * Builds process records for diagnostics, either one record from given values or a list of this
 * app's running processes read from ActivityManager.
 */
package app.diagnostics

import android.app.ActivityManager
import android.content.Context
import process.ProcessDetails

object ProcessUtils {

    fun createProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0
    ): ProcessDetails = ProcessDetails.Builder()
        .setProcessName(processName)
        .setPid(pid)
        .setImportance(importance)
        .setDefaultProcess(false)
        .build()

    fun listAppProcesses(context: Context): ArrayList<ProcessDetails> {
        val userId = context.getApplicationInfo().uid
        val mainProcessName = context.getApplicationInfo().processName
        var manager: ActivityManager? = null
        val service = context.getSystemService(Context.ACTIVITY_SERVICE)
        if (service is ActivityManager) manager = service
        // If the service is not an ActivityManager or it reports no processes, the result is an
        // empty list.
        var processes = manager?.runningAppProcesses ?: emptyList()
        // Only processes with the app's uid are kept, and one whose name equals the application's
        // main process name is marked default.
        processes = processes.filterNotNull().filter {
            it.uid == userId
        }
        return processes.map {
            ProcessDetails.Builder()
                .setProcessName(it.processName)
                .setPid(it.pid)
                .setImportance(it.importance)
                .setDefaultProcess(it.processName == mainProcessName)
                .build()
        }.toCollection(ArrayList())
    }

}
