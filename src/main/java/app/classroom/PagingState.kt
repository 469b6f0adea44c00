package app.classroom

/**
 * Where a pager stands: nothing loaded yet, a page request running, idle between pages, or the
 * last page already loaded.
 */
enum class PagingState {
    FIRST_PAGE_NOT_LOADED_YET,
    LOADING,
    IDLE,
    LAST_PAGE_REACHED
}
