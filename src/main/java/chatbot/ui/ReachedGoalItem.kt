/*
 * A reached-goal row in the chat list, shown without the fixed avatar.
 */
package chatbot.ui

// View type 4 is a reached goal entry in the chat list.
data class ReachedGoalItem(val reachedGoalDescription: String, override val id: String, val reachedGoalsCount: Int, val shouldAnimate: Boolean) : ChatbotListItem(4, id, false) {
    /**
     * Combines all four constructor properties, the same ones that data-class equality compares,
     * so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = reachedGoalsCount
        result = 31 * result + reachedGoalDescription.hashCode()
        result = 31 * result + shouldAnimate.hashCode()
        return 31 * result + id.hashCode()
    }

    override fun toString(): String =
        "ReachedGoalItem(reachedGoalsCount=$reachedGoalsCount, reachedGoalDescription=$reachedGoalDescription, shouldAnimate=$shouldAnimate, id=$id)"
}
