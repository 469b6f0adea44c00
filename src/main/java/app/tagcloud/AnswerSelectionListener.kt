/*
 * Wraps an answer-tap callback. When updateViews is false, it first restyles the answer container
 * so only the tapped answer shows as selected. It then always forwards the tap.
 */
package app.tagcloud

import androidx.core.view.iterator
import com.belriria.student.custom_view.tag_cloud.AnswersView
import com.belriria.student.custom_view.tag_cloud.TagCloudUtils

class AnswerSelectionListener(
    private val updateViews: Boolean,
    private val answersView: AnswersView,
    private val callback: (tappedAnswerId: Long, position: Int) -> Unit
) : (Long, Int) -> Unit {
    override fun invoke(tappedAnswerId: Long, position: Int) {
        if (!updateViews) {
            // Mark only the tapped answer as selected
            for (child in answersView.binding.answerContainer) {
                (child as TagCloudUtils).apply {
                    // Matching is by id, so children that share the tapped id are all selected.
                    setState(if (tagCloudItemId == tappedAnswerId) {
                        TagCloudUtils.UiState.Selected
                    } else {
                        TagCloudUtils.UiState.Default
                    })
                }
            }
        }
        callback(tappedAnswerId, position)
    }
}
