/*
 * Converts the lessons module's lesson type into the model's LessonType. The when expression must
 * be exhaustive, so a new LessonType2 value will not compile until it is mapped here.
 */
package dashboard.learn

import com.belriria.student.model.core.LessonType
import lessons.LessonType2

fun LessonType2.toLessonType(): LessonType {
    return when (this) {
        LessonType2.CHAT_BOT -> LessonType.CHAT_BOT
        LessonType2.EXPRESSION_LEARNER -> LessonType.EXPRESSION_LEARNER
        LessonType2.GRAMMAR -> LessonType.GRAMMAR
        LessonType2.CHECKPOINT -> LessonType.CHECKPOINT
        // Audio and video both map to AUDIO_VIDEO_LESSON, so the conversion cannot be reversed.
        LessonType2.AUDIO -> LessonType.AUDIO_VIDEO_LESSON
        LessonType2.VIDEO -> LessonType.AUDIO_VIDEO_LESSON
        LessonType2.BONUS -> LessonType.BONUS_LESSON
        LessonType2.PRONUNCIATION -> LessonType.PRONUNCIATION
        LessonType2.PA_EXAM_FOR_TOPIC -> LessonType.PA_EXAM_FOR_TOPIC
        LessonType2.PA_EXAM_FOR_LEVEL -> LessonType.PA_EXAM_FOR_LEVEL

    }
}
