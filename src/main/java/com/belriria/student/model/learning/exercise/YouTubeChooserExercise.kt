/*
 * Fixes the type to YOUTUBE_CHOOSER and hands lessonSessionId to Exercise as the session id, so
 * callers cannot pick another type.
 */
package com.belriria.student.model.learning.exercise

import app.dragdrop.PotentialAnswer
import app.model.ExerciseType
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import com.belriria.student.model.core.TargetLanguage

/**
 * One question asked about a YouTube video cut, answered by choosing one of the answers.
 */
data class YouTubeChooserExercise(
    override val id: Long,
    override val instructions: String,
    override val targetLanguage: TargetLanguage,
    val lessonSessionId: String,
    val answers: List<PotentialAnswer>,
    val question: String,
    val video: YouTubeVideo
) : Exercise(id, ExerciseType.YOUTUBE_CHOOSER, instructions, targetLanguage, lessonSessionId) {
    /**
     * Another name for answers, read on every access, so it always returns the same list.
     */
    val potentialAnswers: List<PotentialAnswer> get() = answers
}
