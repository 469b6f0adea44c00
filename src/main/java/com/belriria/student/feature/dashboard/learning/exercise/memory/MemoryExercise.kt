/*
 * Models a memory exercise as an Exercise that also carries a list of memory items. It is open so
 * that subclasses can fix the type and override the items.
 */
package com.belriria.student.feature.dashboard.learning.exercise.memory

import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.learning.exercise.Exercise
import app.dashboard.memory.MemoryItem
import app.model.ExerciseType

/**
 * The arguments reach Exercise in a different order from this constructor, with type passed
 * second.
 */
open class MemoryExercise(
    override val id: Long,
    override val instructions: String,
    override val type: ExerciseType,
    override val targetLanguage: TargetLanguage,
    override val sessionId: String,
    open val memoryItems: List<MemoryItem>,
) : Exercise(id, type, instructions, targetLanguage, sessionId)
