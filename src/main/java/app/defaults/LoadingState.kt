/*
 * Plain enum with no fields; callers compare against LOADING or DEFAULT directly.
 */
package app.defaults

/**
 * Whether an item or page is being loaded; DEFAULT when idle.
 */
enum class LoadingState {
    DEFAULT,
    LOADING
}
