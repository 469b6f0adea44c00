/*
 * Holds a matching exercise as two lists of drag-and-drop potential answers, fixExerciseItems and
 * potentialAnswers.
 */
package com.belriria.student.model.learning.exercise

import app.dragdrop.PotentialAnswer
import app.model.ExerciseType
import com.belriria.student.model.core.TargetLanguage

/**
 * Type is not a constructor parameter, so the base always receives MATCH_THE_PAIRS and copy()
 * cannot change it.
 */
data class MatchThePairsExercise(
    override val id: Long,
    override val instructions: String,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,
    val fixExerciseItems: List<PotentialAnswer>,
    val potentialAnswers: List<PotentialAnswer>,
) : Exercise(
    id,
    ExerciseType.MATCH_THE_PAIRS,
    instructions,
    targetLanguage,
    sessionId
)
