/*
 * These are the states a pager moves through. PagerImpl.refresh returns a pager to
 * FIRST_PAGE_NOT_LOADED_YET.
 */
package app.classroom

/** Where a paged list stands: before its first page, between pages, loading one, or at the end. */
enum class PagingState {
    FIRST_PAGE_NOT_LOADED_YET,
    IDLE,
    LOADING,
    LAST_PAGE_REACHED,
}
