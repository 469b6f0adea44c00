/*
 * Common shape of exercise payloads, exposing an optional numeric type.
 */
package exercise.dto

interface ExerciseDto {
    val type: Int?
}
