/*
 * Runs before a page load: rejects loading past the last page, otherwise marks the pager LOADING.
 */
package app.classroom

suspend fun <T> PagerImpl<T>.preLoad() {
    if (this.pagingState.value == PagingState.LAST_PAGE_REACHED) {
        throw PagingException("There are no more items! Subscribe to PagingState and if you are in 'LAST_PAGE_REACHED' state than do not call load function again!")
    }
    this._pagingState.value = PagingState.LOADING
}
