package dashboard.learn

import kotlinx.coroutines.flow.first

// Hides the FAB when the last lesson is visible or the next lesson is on screen,
// otherwise points it towards the next lesson to continue with.
private suspend fun LearnViewModelImpl.updateFab(lastVisibleItemPosition: Int, firstVisibleItemPosition: Int) {
    val lessonIndex = lessons.first().lastIndex
    // Reaching the last lesson hides the arrow regardless of the next lesson's index.
    if (lastVisibleItemPosition == lessonIndex) {
        mutableFabState.value = ArrowVisibility.Hidden
    } else {
        val nextLessonIndex = nextLessonToContinueWithIndex.first()
        mutableFabState.value = when {
            // Next lesson lies above the first visible row, e.g. index 2 with rows 5..9 shown
            // points up.
            nextLessonIndex in 0 until firstVisibleItemPosition -> ArrowVisibility.Visible(ArrowDirection.UP)
            // Already on screen, so no arrow; a negative index falls through to pointing down.
            nextLessonIndex in (firstVisibleItemPosition..lastVisibleItemPosition) -> ArrowVisibility.Hidden
            else -> ArrowVisibility.Visible(ArrowDirection.DOWN)
        }
    }
}
