package com.belriria.student.model.learning.lesson

import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage

/**
 * A lesson as the lesson screens get it: an [ExerciseLesson] (content, flash cards, exercises)
 * or a chatbot lesson. [sessionId] ties the answers sent back to this run of the lesson.
 */
abstract class Lesson(
    open val id: Long,
    open val name: String,
    open val title: String?,
    open val targetLanguage: TargetLanguage,
    open val type: LessonType,
    open val hasVideo: Boolean,
    open val isChatbotExpressionLearner: Boolean = false,
    open val sessionId: String,
)
