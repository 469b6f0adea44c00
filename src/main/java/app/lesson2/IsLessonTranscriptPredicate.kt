/*
 * Matches only the transcript action, to single it out during debouncing.
 */
package app.lesson2

object IsLessonTranscriptPredicate : Function1<LessonAction, Boolean> {
    override fun invoke(action: LessonAction) = action is LessonAction.ShowLessonTranscript
}
