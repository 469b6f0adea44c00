/*
 * Contract for requesting and cancelling runtime permissions, with each result delivered to a
 * listener callback.
 */
package app.permission3

interface PermissionHandler {

    interface PermissionResultListener {
        fun notifyResult(result: ArrayList<*>)
    }

    fun request(
        permissions: Array<String>,
        listener: PermissionResultListener
    )

    fun cancel(permissions: Array<String>)
}
