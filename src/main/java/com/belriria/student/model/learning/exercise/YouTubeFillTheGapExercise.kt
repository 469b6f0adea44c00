package com.belriria.student.model.learning.exercise

import app.dragdrop.PotentialAnswer
import app.model.ExerciseType
import com.belriria.student.feature.dashboard.learning.exercise.fill_the_gap.model.YouTubeVideo
import com.belriria.student.model.core.TargetLanguage

/**
 * Fill the gap played along a YouTube video: the gapped text and its options, plus the video cut.
 */
data class YouTubeFillTheGapExercise(
    override val id: Long,
    override val instructions: String,
    override val targetLanguage: TargetLanguage,
    val lessonSessionId: String,
    val templateText: String,
    val gaps: Map<Long, List<PotentialAnswer>>,
    val video: YouTubeVideo?
) : BaseFillTheGapExercise(
    id, ExerciseType.YOUTUBE_FILL_THE_GAP, instructions, targetLanguage, lessonSessionId, templateText, gaps
)
