/*
 * Shows a list of answers as TagCloudUtils children inside the inflated container, rebuilding them
 * on each bindTags call. Each child reports taps through a wrapped listener. In auto-removing mode
 * that listener first turns the tapped child into a placeholder, then passes the id and position
 * to the caller.
 */
package com.belriria.student.custom_view.tag_cloud

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.xeropan.R
import app.ui.binding.AnswerContainerBinding
import app.dragdrop.PotentialAnswer

class AnswersView(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    var binding: AnswerContainerBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = AnswerContainerBinding.inflate(
            inflater,
            this,
            true
        )
        binding.answerContainer.setDividerDrawable(AppCompatResources.getDrawable(context, R.drawable.tags_divider))
        // dividers only between the tags
        binding.answerContainer.setShowDivider(2)
    }

    /**
     * Counts child views, so it equals the size of the list last passed to bindTags.
     */
    fun getAnswersCount(): Int = binding.answerContainer.childCount

    fun bindTags(tags: List<PotentialAnswer>,
                 autoRemoving: Boolean = false,
                 isDragging: Boolean = false,
                 onItemSelected: (id: Long, position: Int?) -> Unit) {
        binding.answerContainer.visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE
        // Children are cleared first so that child indexes match list indexes, which the listener
        // below relies on.
        binding.answerContainer.removeAllViews()
        tags.forEachIndexed { index, potentialAnswer ->
            val tagCloudUtils = TagCloudUtils(context)
            // The position is the index that bind stores as the child's tag, and bind sets it only
            // in auto-removing mode; with autoRemoving false it arrives null and no child changes.
            val answerSelectionListener: (Long, Int?) -> Unit = { id, position ->
                // a chosen tag leaves a placeholder in its place
                if (autoRemoving && position != null) {
                    (binding.answerContainer.getChildAt(position) as? TagCloudUtils)?.setState(TagCloudUtils.UiState.Placeholder)
                }
                onItemSelected(id, position)
            }
            tagCloudUtils.bind(index, autoRemoving, isDragging, tags[index], answerSelectionListener)
            // This runs after bind, so the list's isSelected flag decides the starting look: for
            // example, a selected answer starts as a placeholder.
            tagCloudUtils.setState(if (tags[index].isSelected) TagCloudUtils.UiState.Placeholder else TagCloudUtils.UiState.Default)
            binding.answerContainer.addView(tagCloudUtils)
        }
    }
}
