/*
 * Pages through a PagingSource and keeps the next page index, a loading state and an end flag,
 * exposed to callers as read-only StateFlows. collect launches a coroutine that hands the pager to
 * collectPagingItems. fetchPage builds the request from nextPage and the query map, runs preLoad
 * before the source's flow starts and postLoad on each value, and wraps the result in
 * MappedPagingFlow. The index, state and end flag are internal, so other code in the module can
 * read and set them. refresh puts the index and the state back to their start values.
 */
package app.classroom

import app.classroom.PagingState.FIRST_PAGE_NOT_LOADED_YET
import app.classroom.PagingState.LOADING
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Tracks the next page index to request; refresh() resets it to zero so the next fetch starts from
 * the first page.
 */
class PagerImpl<T>(private val pagingSource: PagingSource<T>): Pager<T> {

    internal var nextPage = 0

    internal val _pagingState = MutableStateFlow(FIRST_PAGE_NOT_LOADED_YET)
    override val pagingState: StateFlow<PagingState> = _pagingState.asStateFlow()

    internal val _isLastItemReached = MutableStateFlow(false)
    val isLastItemReached = _isLastItemReached.asStateFlow()

    // Returns -1 when no items are left beyond the pages already loaded.
    internal fun calculateNextPage(totalItems: Int, pageSize: Int, pagesLoaded: Int): Int {
        // Example: 45 items, a page size of 20 and 2 pages loaded leave 5, so the result is
        // nextPage + 1. With 40 items the remainder is 0, so the result is -1.
        return totalItems.minus(pageSize.times(pagesLoaded)).let {
            // Returns the incremented index without storing it; nextPage itself is unchanged here.
            if (it > 0) nextPage.inc()
            else -1
        }
    }

    internal suspend fun fetchPage(queryParams: Map<String, Any?>?): Flow<T> {
        // Page index is read at call time, so a refresh between fetches restarts the request at
        // page zero.
        val params = PagingParams(nextPage, queryParams)
        return pagingSource.load(params)
            .onStart { preLoad() }
            .onEach { postLoad(it) }
            .let { MappedPagingFlow(it) as Flow<T> }
    }

    override fun collect(
        coroutineScope: CoroutineScope,
        queryParams: Map<String, Any>?,
        loadingResultHandler: (Flow<T>) -> Unit
    ) {
        // Each call launches a separate collection; calling collect twice runs two fetches of the
        // same page concurrently.
        coroutineScope.launch {
            collectPagingItems(this@PagerImpl, queryParams, loadingResultHandler)
        }
    }


    /**
     * Here load only raises the end flag and fetches nothing itself.
     */
    override fun load() {
        // Flags the end of data only when no load is in progress, so a running request is not cut
        // short.
        if (_pagingState.value != LOADING)
            _isLastItemReached.value = true
    }

    override fun refresh() {
        nextPage = 0
        _pagingState.value = FIRST_PAGE_NOT_LOADED_YET
    }
}
