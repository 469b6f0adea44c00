/*
 * Handles a fragment result for the lesson container, branching on the constructor index: 0 clears
 * the view model's exercise, and any other index passes the bundle's pager item to
 * showEvaluationResult.
 */
package app.di.player

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.belriria.student.feature.dashboard.learning.lesson_item_container.LessonItemContainerFragment

class LessonItemContainerResultListener(
    private val fragment: LessonItemContainerFragment,
    private val index: Int
) : FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle
    ) {
        when (index) {
            0 -> {
                bundle.getBoolean("LESSON_CONTENT_FINISHED")
                fragment.viewModel.clearExercise()
            }

            else -> {
                // A missing key reads as 0L, which is Bundle.getLong's default.
                val index = bundle.getLong("FLASH_CARDS_PAGER_CURRENT_ITEM")

                fragment.viewModel.showEvaluationResult(index)
            }
        }
    }
}
