/*
 * Starts a permission request through the given handler as soon as it is built, acting as the
 * handler's result listener, and passes each result on to its own listeners, while cancel goes
 * back to the handler.
 */
package app.permission3

import android.app.Activity
import app.permission3.PermissionHandler.PermissionResultListener
import request.PermissionRequest

class RuntimePermissionRequest(
    private val activity: Activity,
    private val permissions: Array<String>,
    private val handler: PermissionHandler,
) : PermissionRequest(), PermissionResultListener {
    /**
     * The request starts during construction, so listeners that a caller adds afterwards can miss
     * a result delivered at once.
     */
    init {
        handler.request(
            permissions = permissions,
            listener = this,
        )
    }

    override fun notifyResult(result: ArrayList<*>) {
        listeners.forEach {
            it.onResult(result)
        }
    }

    override fun cancel() =
        handler.cancel(permissions = permissions)
}
