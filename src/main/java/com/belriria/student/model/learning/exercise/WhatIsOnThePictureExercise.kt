package com.belriria.student.model.learning.exercise

import app.dragdrop.PotentialAnswer
import app.model.ExerciseType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.expression.Expression

/**
 * A picture of the expression with answer choices; the type tells whether the choices are in the
 * target language (WHAT_IS_ON_THE_PICTURE) or translations (WHAT_IS_ON_THE_PICTURE_TRANSLATE).
 */
data class WhatIsOnThePictureExercise(
    override val id: Long,
    override val instructions: String,
    override val targetLanguage: TargetLanguage,
    val lessonSessionId: String,
    val choices: List<PotentialAnswer>,
    override val expression: Expression,
    val exerciseType: ExerciseType = ExerciseType.WHAT_IS_ON_THE_PICTURE
) : ImageDescriptorExercise(
    id, exerciseType, instructions, targetLanguage, lessonSessionId, expression, choices
)
