package app.lesson

/**
 * A lesson step that is an exercise; each one counts as one step of the lesson's progress.
 */
interface ExerciseSource : LessonFlowProgressItem
