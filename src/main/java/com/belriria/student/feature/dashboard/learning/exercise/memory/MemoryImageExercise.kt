/*
 * Declares the image variant of the memory exercise, which fixes the exercise type to
 * MEMORY_IMAGE.
 */
package com.belriria.student.feature.dashboard.learning.exercise.memory

import com.belriria.student.model.core.TargetLanguage
import app.dashboard.memory.MemoryItem
import app.model.ExerciseType

/**
 * As a data class, its equality and copy cover only these five properties and not the fixed type.
 */
data class MemoryImageExercise(
    override val id: Long,
    override val instructions: String,
    override val memoryItems: List<MemoryItem>,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,
) : MemoryExercise(
    id,
    instructions,
    ExerciseType.MEMORY_IMAGE,
    targetLanguage,
    sessionId,
    memoryItems
)
