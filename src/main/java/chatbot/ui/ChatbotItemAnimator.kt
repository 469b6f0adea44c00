/*
 * Slides newly added chat rows up from the bottom and skips the change animation between two
 * user-message rows. Each override reports its holders finished to RecyclerView straight away, so
 * the item animator's bookkeeping never waits on a view animation.
 */
package chatbot.ui

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

class ChatbotItemAnimator(private val fragment: ChatbotFragment): DefaultItemAnimator() {

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: ItemHolderInfo,
        postInfo: ItemHolderInfo
    ): Boolean {
        // User messages are swapped without a change animation
        if(oldHolder.itemViewType == ChatbotItemValueMapper.USER_MESSAGE && newHolder.itemViewType == ChatbotItemValueMapper.USER_MESSAGE){
            // Both holders are reported finished at once, so a user message that changes is
            // swapped without the default crossfade.
            finishAnimation(oldHolder)
            finishAnimation(newHolder)
            return true
        }

        return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
    }

    /**
     * The slide runs on the view itself; the holder is reported finished right away, and false
     * tells RecyclerView no pending animation needs running.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {

        with(holder.itemView) {
            startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_from_bottom ))
        }

        finishAnimation(holder)
        return false
    }

    /**
     * A null holder returns early and dispatches nothing.
     */
    private fun finishAnimation(holder: RecyclerView.ViewHolder?){
        dispatchAnimationFinished(holder ?: return)
    }
}
