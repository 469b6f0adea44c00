/*
 * Bundles lesson, exercise and session identifiers with a Long-to-Long solution map.
 */
package app.dashboard.memory

data class ExerciseWithMemorySolution(
  private val lessonId: Long,
  val exerciseId: Long,
  val sessionId: String,
  val solution: Map<Long, Long>
)
