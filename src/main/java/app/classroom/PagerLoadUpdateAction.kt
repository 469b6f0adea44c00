/*
 * After a load: stores nextPage, sets LAST_PAGE_REACHED when it is -1 (else IDLE), resets
 * isLastItemReached.
 */
package app.classroom

suspend fun <T> PagerImpl<T>.postLoad(it: PagingInfo<*>) {
    nextPage = calculateNextPage(it.pageSize, it.currentPage + 1, it.pageCount)
    _pagingState.value = if (nextPage == -1) PagingState.LAST_PAGE_REACHED else PagingState.IDLE
    _isLastItemReached.value = false
}
