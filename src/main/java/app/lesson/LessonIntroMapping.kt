/*
 * Picks the settings key for a lesson's intro from its type. Three types are split further by a
 * second field of LessonIntroArgs.
 */
package app.lesson

import com.belriria.student.model.core.LessonType
import com.belriria.student.model.learning.lesson.LessonIntroArgs
import app.user.settings.SettingKey

/**
 * Chooses which "intro already shown" setting applies to a lesson, so each variant tracks its
 * intro separately; null means the lesson type has no intro.
 */
fun LessonIntroArgs.toIntroEvent(): SettingKey? = when (lessonType) {
    // Every branch yields a different key, so marking one intro as shown never marks another; for
    // example, a CHAT_BOT lesson and a PLACEMENT_TEST never share a flag.
    LessonType.CHECKPOINT -> SettingKey.CHECKPOINT_LESSON_INTRO_SHOWN
    // Video and audio lessons share a type but keep separate intro flags, chosen by hasVideo.
    LessonType.AUDIO_VIDEO_LESSON -> if (hasVideo) SettingKey.VIDEO_LESSON_INTRO_SHOWN else SettingKey.AUDIO_LESSON_INTRO_SHOWN
    LessonType.CHAT_BOT -> SettingKey.CHATBOT_LESSON_INTRO_SHOWN
    LessonType.PLACEMENT_TEST -> SettingKey.PLACEMENT_TEST_INTRO_SHOWN
    LessonType.BONUS_LESSON -> SettingKey.BONUS_LESSON_INTRO_SHOWN
    LessonType.WEEKLY -> SettingKey.WEEKLY_LESSON_INTRO_SHOWN
    // A grammar lesson without content uses its own flag, distinct from one with content.
    LessonType.GRAMMAR -> if (content == null) SettingKey.GRAMMAR_LESSON_NO_CONTENT_INTRO_SHOWN else SettingKey.GRAMMAR_LESSON_INTRO_SHOWN
    LessonType.PRONUNCIATION -> SettingKey.PRONUNCATION_LESSON_INTRO_SHOWN
    // Expression learner lessons split on isChatbotExpressionLearner, so the chatbot variant's
    // intro is tracked apart from the plain one.
    LessonType.EXPRESSION_LEARNER -> if (isChatbotExpressionLearner) SettingKey.TEACHBOT_EXPRESSION_LEARNER_INTRO_SHOWN else SettingKey.EXPRESSION_LEARNER_INTRO_SHOWN
    // The when is exhaustive with no else branch, so a new LessonType fails to compile until it is
    // mapped here.
    LessonType.LEVEL_UP,
    LessonType.GRAMMAR_PRACTICE,
    LessonType.VOCABULARY_PRACTICE,
    LessonType.ONBOARDING_LESSON,
    LessonType.EXPRESSION_EXERCISE,
    LessonType.PA_EXAM_FOR_LEVEL,
    LessonType.PA_EXAM_FOR_TOPIC -> null
}
