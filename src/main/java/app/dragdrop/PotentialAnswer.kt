/*
 * A selectable answer option that is serializable and identified by a Long id, for use wherever
 * LongIdentifiable is expected. withSelected copies the text and id into a new instance with the
 * chosen flag.
 */
package app.dragdrop

import app.model.LongIdentifiable
import java.io.Serializable

data class PotentialAnswer (val text: String,
                       override val id: Long,
                       var isSelected: Boolean) : Serializable, LongIdentifiable {

    // hashCode and toString take id before text, unlike the constructor order
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        // isSelected is mutable and feeds the hash, so only flip it while the answer is not a key
        // in a hash-based set or map.
        return 31 * result + isSelected.hashCode()
    }

    override fun toString(): String =
        "PotentialAnswer(id=$id, text=$text, isSelected=$isSelected)"

    companion object {
        fun withSelected(answer: PotentialAnswer, selected: Boolean): PotentialAnswer {
            return PotentialAnswer(answer.text, answer.id, selected)
        }
    }
}
