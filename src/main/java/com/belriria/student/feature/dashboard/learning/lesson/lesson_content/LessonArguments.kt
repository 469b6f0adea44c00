package com.belriria.student.feature.dashboard.learning.lesson.lesson_content

import android.os.Parcelable
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import com.belriria.student.feature.dashboard.practice.practice_lessons.PracticeLessonsType
import com.belriria.student.model.core.LessonType
import kotlinx.parcelize.Parcelize

/**
 * What the lesson screen opens. [lessonId] is null for lessons built on the device (placement
 * test, expression practice); [assignmentId] is set for a classroom assignment;
 * [lessonsUpdatedAt] lets a cached lesson be reused when it is not older than the list.
 */
@Parcelize
data class LessonArguments(
    val lessonId: Long? = null,
    val lessonType: LessonType,
    val unitId: Long? = null,
    val assignmentId: Long? = null,
    val categoryName: String? = null,
    val expressionListType: ExpressionListType? = null,
    val practiceLessonType: PracticeLessonsType? = null,
    val lessonsUpdatedAt: Long? = null
) : Parcelable
