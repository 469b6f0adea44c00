/*
 * Represents a memory exercise whose type is always MEMORY_TRANSLATE, and passes its other
 * constructor values straight to the MemoryExercise base.
 */
package com.belriria.student.feature.dashboard.learning.exercise.memory

import app.dashboard.memory.MemoryItem
import app.model.ExerciseType
import com.belriria.student.model.core.TargetLanguage

/**
 * Because the type is not a constructor parameter of this data class, copy() keeps it as
 * MEMORY_TRANSLATE.
 */
data class MemoryTranslateExercise(
    override val id: Long,
    override val instructions: String,
    override val memoryItems: List<MemoryItem>,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String
) : MemoryExercise(
    id = id,
    instructions = instructions,
    type = ExerciseType.MEMORY_TRANSLATE ,
    targetLanguage = targetLanguage,
    sessionId = sessionId,
    memoryItems = memoryItems
)
