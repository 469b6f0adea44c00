/*
 * Paged-loading contract: observe pagingState, register a page collector via collect, and trigger
 * load or refresh.
 */
package app.classroom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface Pager<T> {
    val pagingState: StateFlow<PagingState>
    fun collect(scope: CoroutineScope, params: Map<String, Any>? = null, collector: (Flow<T>) -> Unit)
    fun refresh()
    fun load()
}
