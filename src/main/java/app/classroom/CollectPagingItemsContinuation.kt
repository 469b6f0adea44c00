package app.classroom

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

suspend fun <T> collectPagingItems(
    pager: PagerImpl<T>,
    params: Map<String, Any>? = null,
    collector: (Flow<T>) -> Unit
) {
    // Fetches the next page when the end of the list is reached while idle, or when nothing has been loaded yet.
    pager.isLastItemReached.combine(pager.pagingState) { lastItemReached, pagingState ->
        if(lastItemReached && pagingState == PagingState.IDLE ||
            pagingState == PagingState.FIRST_PAGE_NOT_LOADED_YET) {
            collector.invoke(pager.fetchPage(params))
        }
    }.collect()
}
