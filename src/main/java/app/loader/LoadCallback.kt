/*
 * Bridges the loader's listener callback to a suspended coroutine: on load, it unregisters itself
 * and resumes the waiting continuation with the items.
 */
package app.loader

import itemloader.ItemLoader
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import permission.PermissionStatus

internal class LoadCallback(
    private val loader: ItemLoader,
    private val continuation: CancellableContinuation<List<PermissionStatus>>,
) : ItemLoader.ItemListener {
    override fun onItemsLoaded(items: ArrayList<PermissionStatus>) {
        // Unregistering first keeps a later callback from resuming the continuation twice.
        loader.removeListener(this)
        continuation.resume(items)
    }
}
