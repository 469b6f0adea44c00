/*
 * Holds an odd-one-out exercise as a single list of potential answers.
 */
package com.belriria.student.model.learning.exercise

import app.dragdrop.PotentialAnswer
import app.model.ExerciseType
import com.belriria.student.model.core.TargetLanguage

/**
 * Generated equality and copy() use only the five constructor values, and the type is always
 * ODD_ONE_OUT.
 */
data class OddOneOutExercise(
    override val id: Long,
    override val instructions: String,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,
    val potentialAnswers: List<PotentialAnswer>,
    ) : Exercise(id, ExerciseType.ODD_ONE_OUT, instructions, targetLanguage, sessionId)
