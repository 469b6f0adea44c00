/*
 * Forwards a card tap to the fragment's screen model as a position; the item argument is ignored.
 */
package app.dashboard.memory

import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment

class MemoryCardClickHandler(
    private val fragment: MemoryExerciseFragment,
) : (MemoryCardItem, Int) -> Unit {
    override fun invoke(item: MemoryCardItem, position: Int) {
        fragment.getScreenModel().highlightCard(position)
    }
}
