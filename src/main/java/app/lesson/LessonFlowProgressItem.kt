package app.lesson

/**
 * A step that counts in a lesson's progress bar: the content page, each flash card expression
 * and each exercise.
 */
interface LessonFlowProgressItem
