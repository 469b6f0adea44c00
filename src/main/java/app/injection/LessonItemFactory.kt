/*
 * The target language is passed on each call, so one factory can serve lessons in any course
 * language.
 */
package app.injection

import app.lesson.LessonItem
import com.belriria.student.model.core.TargetLanguage
import exercise.dto.ExerciseDto

/**
 * Turns one exercise of a lesson response into the lesson item the lesson screen steps through.
 */
interface LessonItemFactory {
    fun toLessonItem(dto: ExerciseDto, targetLanguage: TargetLanguage): LessonItem
}
