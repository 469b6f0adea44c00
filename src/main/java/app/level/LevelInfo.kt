/*
 * Maps the progress service's level DTOs to the learn screen's LevelInfo model. Both extension
 * functions use the same mapping: the current-level wrapper unwraps its inner DTO and hands it to
 * the plain one. No value is computed; every field is copied or renamed. The star totals and
 * streak come from the HUD DTO, not from the topics.
 */
package app.level

import progress.CurrentLevelInfoDto
import progress.LevelInfoDto

/**
 * The current level as the learn screen shows it: per-topic star progress, the lesson to
 * continue with, whether the level is completed (the next one is unlocked) and the HUD figures.
 */
data class LevelInfo(val level: Level) {

    /**
     * collectedStars and maxStars are the HUD's own totals, so they need not equal the sum of the
     * counts in topicsProgress.
     */
    data class Level(
        val topicsProgress: List<TopicProgress>,
        val nextLesson: NextLesson,
        val isCompleted: Boolean,
        val collectedStars: Int,
        val maxStars: Int,
        val streak: Int,
        val levelNumber: Int,
        val displayName: String,
    )

    /** Stars collected in one topic (completedLessonCount) against the stars it offers (lessonCount). */
    data class TopicProgress(val topicId: Long, val completedLessonCount: Int, val lessonCount: Int)

    /**
     * Holds only the lesson id, taken from the continue DTO's nextLessonId.
     */
    data class NextLesson(val id: Long)
}

/**
 * Each thematic becomes a TopicProgress of its id, collected stars and max stars, kept in the
 * DTO's order. isNextLevelUnlocked becomes isCompleted.
 */
fun LevelInfoDto.toLevelInfo() = LevelInfo(
    LevelInfo.Level(
        topicsProgress = thematicsProgress.map { LevelInfo.TopicProgress(it.id, it.collectedStars, it.maxStars) },
        nextLesson = LevelInfo.NextLesson(continueInfoDto.nextLessonId),
        isCompleted = isNextLevelUnlocked,
        collectedStars = islandHudDto.collectedStarCount,
        maxStars = islandHudDto.maxStarCount,
        streak = islandHudDto.currentStreakCount,
        levelNumber = islandHudDto.level,
        displayName = islandHudDto.levelDisplayName,
    )
)

/**
 * Unwraps the inner DTO, so both DTO types map the same way.
 */
fun CurrentLevelInfoDto.toLevelInfo() = currentLevelInfoDto.toLevelInfo()
