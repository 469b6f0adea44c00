/*
 * Models a pronunciation exercise. It fixes the type to PRONUNCIATION when building the Exercise
 * base, so callers never pass a type, and it carries an Expression alongside
 * ImageDescriptorContract.
 */
package com.belriria.student.model.learning.exercise

import app.injection.ImageDescriptorContract
import app.model.ExerciseType
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.expression.Expression

data class PronunciationExercise(
    override val id: Long,
    override val instructions: String,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,

    override val expression: Expression
) : Exercise(
    id, ExerciseType.PRONUNCIATION, instructions, targetLanguage, sessionId
), ImageDescriptorContract
