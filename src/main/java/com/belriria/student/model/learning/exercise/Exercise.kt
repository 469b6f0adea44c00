/*
 * Open parcelable base for exercises that also serves as a lesson item and an exercise source;
 * subclasses override its properties as data-class fields and add their own.
 */
package com.belriria.student.model.learning.exercise

import android.os.Parcelable
import com.belriria.student.model.core.TargetLanguage
import kotlinx.parcelize.Parcelize
import app.lesson.ExerciseSource
import app.lesson.LessonItem
import app.model.ExerciseType

@Parcelize
open class Exercise(
    open val id: Long,
    open val type: ExerciseType,
    open val instructions: String,
    open val targetLanguage: TargetLanguage,
    open val sessionId: String
) : Parcelable, LessonItem, ExerciseSource
