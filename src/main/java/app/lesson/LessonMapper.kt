/*
 * Turns a LessonDto into a domain Lesson, and a Lesson into the arguments for its intro screen.
 * Chat bot lessons become a ChatbotLesson wrapping a Chatbot built from the DTO's chatbot data.
 * Every other type becomes an ExerciseLesson whose item list is assembled in a fixed order.
 * Exercise DTOs pass through the injected LessonItemFactory, one item per DTO. toLessonIntroArgs
 * reads back the shared fields, plus the content block for exercise lessons only.
 */
package app.lesson

import app.dto.LessonDto
import app.injection.AssetType
import app.injection.LessonItemFactory
import app.lessoncontent.ContentInstruction
import app.lessoncontent.ContentType
import app.mappers.toExpression
import com.belriria.student.feature.dashboard.learning.chatbot.Chatbot
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotGoal
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotVoice
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import com.belriria.student.model.core.LessonType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.lesson.ExerciseLesson
import com.belriria.student.model.learning.lesson.FlashCards
import com.belriria.student.model.learning.lesson.Lesson
import com.belriria.student.model.learning.lesson.LessonContent
import com.belriria.student.model.learning.lesson.LessonIntroArgs
import com.belriria.student.model.learning.lesson.toContentComponent
import exercise.dto.ExerciseDto

/**
 * A missing hasVideo is treated as false in both branches.
 */
fun LessonDto.toLesson(targetLanguage: TargetLanguage, lessonItemFactory: LessonItemFactory): Lesson {
    return if (type == LessonType.CHAT_BOT) {
        // For chat bot lessons, chatbot and level must be non-null, or the !! throws. The voice id
        // must match a ChatbotVoice entry, or first throws NoSuchElementException. Goals are
        // numbered from 1 by position, so goals [a, b] get ids 1 and 2.
        ChatbotLesson(
            id,
            name,
            title,
            targetLanguage,
            hasVideo = hasVideo ?: false,
            sessionId,
            chatbot = Chatbot(
                chatbot!!.id,
                chatbot.name,
                chatbot.partnerImageUri,
                chatbot.solvedTeachBotExpressionTest,
                chatbot.endpoint,
                chatbot.voice.let { voiceId -> ChatbotVoice.entries.first { it.id == voiceId } },
                chatbot.partner,
                chatbot.pitch,
                chatbot.languageCode,
                chatbot.goals.mapIndexed { index, goalDto ->
                    ChatbotGoal(
                        (index + 1).toLong(),
                        goalDto.tag,
                        goalDto.name,
                        goalDto.isReached
                    )
                },
                targetLanguage,
                level!!,
                vocabularyLessonId
            )
        )
    } else {
        // The order of the adds in buildList sets the item order: flashcards, then expression
        // exercises, then the content block, then plain exercises.
        ExerciseLesson(
            id = id,
            name = name,
            title = title,
            targetLanguage = targetLanguage,
            type = type,
            hasVideo = hasVideo ?: false,
            sessionId = sessionId,
            isChatbotExpressionLearner = isChatbotExpressionLearner ?: false,
            lessonItems = buildList {
                // Flashcards are added only when expressions is non-null and non-empty, so an
                // empty list adds nothing.
                expressions?.takeIf {
                    it.isNotEmpty()
                }?.let { add(FlashCards(it.map { expression ->
                    expression.toExpression(false)
                })) }
                // Qualified with the DTO receiver because, inside buildList, the list being built
                // is the implicit receiver.
                this@toLesson.expressionExercises?.let {
                    addAll(it.toLessonItems(targetLanguage, lessonItemFactory))
                }

                // Only the first asset of each type is used. A video asset must carry a
                // youtubeVideoId, or the !! throws.
                val audio = assets?.find { it.type == AssetType.AUDIO }?.let { Audio(it.url) }
                val video = assets?.find { it.type == AssetType.VIDEO }?.let { YouTubeVideo(it.youtubeVideoId!!, it.startTime, it.endTime) }
                // The content block is built when there is content or any asset; a lesson whose
                // assets arrive without content gets an empty transcript and no translation.
                if (content != null || !assets.isNullOrEmpty()) {
                    // A video takes precedence over audio for the instruction. With both assets
                    // present it is VIDEO, with audio only it is AUDIO, and with neither it is
                    // TEXT.
                    content.let {
                        add(
                            LessonContent(
                                it?.transcript.orEmpty().map { item ->
                                    item.toContentComponent()
                                },
                                it?.translation?.map { item ->
                                    item.toContentComponent()
                                },
                                if (video != null) ContentInstruction.VIDEO
                                else if (audio != null) ContentInstruction.AUDIO
                                else ContentInstruction.TEXT,
                                video,
                                audio,
                                when (type) {
                                    // Both grammar types map to GRAMMAR content, and any other
                                    // type maps to VIDEO_AUDIO.
                                    LessonType.GRAMMAR, LessonType.GRAMMAR_PRACTICE -> ContentType.GRAMMAR
                                    else -> ContentType.VIDEO_AUDIO
                                }
                            )
                        )
                    }
                }
                // Plain exercises always come after the content block.
                exercises?.let {
                    addAll(it.toLessonItems(targetLanguage, lessonItemFactory))
                }
            }
        )
    }
}

/**
 * Maps each DTO to one item and keeps the list order.
 */
private fun List<ExerciseDto>.toLessonItems(
    language: TargetLanguage,
    lessonItemFactory: LessonItemFactory
): List<LessonItem> {
    return map { lessonItemFactory.toLessonItem(it, language) }
}

/**
 * Lessons that are not ExerciseLesson, such as chat bot lessons, pass null content.
 */
fun Lesson.toLessonIntroArgs(): LessonIntroArgs {
    return LessonIntroArgs(
        type, targetLanguage, (this as? ExerciseLesson)?.lessonContent,
        hasVideo, isChatbotExpressionLearner
    )
}
