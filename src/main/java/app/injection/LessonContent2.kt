/*
 * Common view of an evaluation result. The evaluation classes override components and derive
 * grammarHelper from it, the reverse of the default getter, so grammarHelper must not read
 * components unless components is overridden too, or the two getters recurse.
 */
package app.injection

import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.lesson.LessonContentComponent

/**
 * What the lesson shows after an exercise is evaluated: the verdict, the solution and its audio,
 * and the grammar helper components.
 */
interface LessonContent2 {
    val exerciseId: Long
    val solutionAudio: Audio?
    val solution: String?
    val translatedSolution: String?
    val grammarHelper: List<LessonContentComponent>?
    val isCorrect: Boolean
    var isRepeatable: Boolean

    /**
     * The components shown under the verdict; the grammar helper's.
     */
    val components: List<LessonContentComponent>?
        get() = grammarHelper
}
