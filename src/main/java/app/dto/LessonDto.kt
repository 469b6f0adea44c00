/*
 * Gson maps a lesson payload into this immutable value, with id, name, type, language, session and
 * salt declared non-nullable, while title, level, chatbot, media, expressions, content and
 * exercise lists may arrive as null.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import com.belriria.student.model.core.LessonType
import exercise.dto.ExerciseDto

/**
 * Several property names differ from their JSON keys: learnedLanguageCode reads
 * learned_language_id, vocabularyLessonId reads expression_lesson_id, and the rex_ keys feed
 * content, exercises and expressionExercises, so a rename keeps the mapping only while its
 * SerializedName stays unchanged.
 */
data class LessonDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("lesson_type")
    val type: LessonType,
    @SerializedName("learned_language_id")
    val learnedLanguageCode: String,
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("masked_salt")
    val maskedSalt: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("level")
    val level: Int?,
    @SerializedName("chatbot")
    val chatbot: ChatbotDto?,
    @SerializedName("expression_lesson_id")
    val vocabularyLessonId: Long?,
    @SerializedName("has_video")
    val hasVideo: Boolean?,
    @SerializedName("is_chatbot_expression_learner")
    val isChatbotExpressionLearner: Boolean?,
    @SerializedName("expressions")
    val expressions: List<ExpressionDto>?,
    @SerializedName("assets")
    val assets: List<AssetDto>?,
    @SerializedName("rex_content")
    val content: ContentDto?,
    @SerializedName("rex_tests")
    val exercises: List<ExerciseDto>?,
    @SerializedName("rex_expression_tests")
    val expressionExercises: List<ExerciseDto>?
)
