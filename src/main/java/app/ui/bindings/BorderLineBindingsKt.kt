/*
 * Forwards a bound completion status to the border line's status background.
 */
package app.ui.bindings

import android.view.View
import app.lesson.LessonCompletionStatus

/**
 * setSolutionStatusBackground in the form the generated bindings call it: the view first, then the
 * bound status, which is null before the first item arrives (the line then keeps its background).
 */
fun setBorderLine(view: View, solutionStatus: LessonCompletionStatus?) {
    // Null skips the call instead of clearing anything.
    if (solutionStatus != null) {
        view.setSolutionStatusBackground(solutionStatus)
    }
}
