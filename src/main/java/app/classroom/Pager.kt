package app.classroom

import app.classroom.assignments.AssignmentsFlowHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes paging state so callers can stop calling load once the last page is reached.
 */
interface Pager<T> {
    val pagingState: StateFlow<ContentType>
    fun collect(scope: CoroutineScope, params: Map<String, Any>? = null, collector: AssignmentsFlowHandler)
    fun refresh()
    fun load()
}
