/*
 * Holds one submitted set of gap answers, keyed by Long ids, for an exercise in a session, with
 * value equality over all four fields.
 */
package fillthegap.model

import app.dragdrop.PotentialAnswer

class ExerciseWithGapsSolution(
    private val lessonId: Long,
    val exerciseId: Long,
    val sessionId: String,
    val gapAnswers: Map<Long, PotentialAnswer>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExerciseWithGapsSolution) return false

        if (lessonId != other.lessonId) return false
        if (exerciseId != other.exerciseId) return false
        if (sessionId != other.sessionId) return false
        // Map equality compares entries, so it depends on how PotentialAnswer defines equals.
        if (gapAnswers != other.gapAnswers) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal solutions always hash alike.
        var result = lessonId.hashCode()
        result = 31 * result + exerciseId.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + gapAnswers.hashCode()
        return result
    }


    /**
     * Includes lessonId even though it is private.
     */
    override fun toString(): String {
        return "ExerciseWithGapsSolution(" +
                "lessonId=$lessonId, " +
                "exerciseId=$exerciseId, " +
                "sessionId=$sessionId, " +
                "gapAnswers=$gapAnswers)"
    }
}
