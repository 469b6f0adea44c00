package app.classroom

suspend fun <T> PagerImpl<T>.postLoad(it: PagingInfo) {
    nextPage = calculateNextPage(it.pageSize, it.currentPage + 1, it.pageCount)
    // A next page of -1 marks the end; any other value returns to IDLE.
    pagingStateMutable.value = if (nextPage == -1) ContentType.LAST_PAGE_REACHED else ContentType.IDLE
    // Clearing the flag stops the same end-of-list signal from starting another fetch.
    lastItemReachedState.value = false
}
