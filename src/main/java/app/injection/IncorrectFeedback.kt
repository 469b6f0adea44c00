/*
 * Extension properties give every LessonContent2 the fields the feedback view reads, all taken
 * from the interface's own members; only answerText depends on the concrete type.
 */
package app.injection

import com.belriria.student.model.learning.lesson.LessonContentComponent

/**
 * An evaluation that can carry what the user answered (null when nothing was heard), shown with
 * an incorrect verdict.
 */
interface IncorrectFeedback : LessonContent2 {
    /**
     * The answerText extension returns this value for IncorrectFeedback and null for any other
     * LessonContent2. Where the static type is IncorrectFeedback, this member is used instead of
     * the extension.
     */
    val answerText: String?
}

/** What the user answered, where the evaluation keeps it. */
val LessonContent2.answerText: String?
    get() = (this as? IncorrectFeedback)?.answerText

/** The correct answer shown under the verdict: the solution. */
val LessonContent2.correctAnswer: String?
    get() = solution

/** The text shown under the correct answer: the translated solution. */
val LessonContent2.explanation: String?
    get() = translatedSolution

/** A note under the answer; evaluations carry none. */
val LessonContent2.note: String?
    get() = null

/** The components shown in the sheet: the grammar helper's. */
val LessonContent2.contentComponents: List<LessonContentComponent>?
    get() = components

/** Whether the exercise may be skipped: a repeatable exercise may. */
val LessonContent2.isSkipAllowed: Boolean
    get() = isRepeatable
