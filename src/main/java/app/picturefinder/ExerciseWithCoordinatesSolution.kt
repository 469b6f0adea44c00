/*
 * Pairs a session's exercise with submitted coordinates, one per Long key.
 */
package app.picturefinder

import app.model.Coordinate

data class ExerciseWithCoordinatesSolution(
    private val lessonId: Long,
    val exerciseId: Long,
    val sessionId: String,
    val solutions: Map<Long, Coordinate>
)
