package app.injection

import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.lesson.LessonContentComponent

/**
 * The evaluation of an answered exercise, as every exercise screen shows it: whether the answer
 * was right, the model solution (and its translation and audio), the grammar helper content, and
 * whether the exercise may be repeated.
 */
interface LessonContent2 {
    val exerciseId: Long
    val isCorrect: Boolean
    val solution: String?
    val translatedSolution: String?
    val solutionAudio: Audio?
    val grammarHelper: List<LessonContentComponent>?
    var isRepeatable: Boolean
}
