/*
 * Plain two-value enum with no fields or behaviour; callers branch on the constant alone.
 */
package app.dashboard

/**
 * Which bottom menu the dashboard shows: with or without the classroom tab.
 */
enum class BottomNavigationViewState {
    WITHOUT_CLASSROOM,
    WITH_CLASSROOM,
}
