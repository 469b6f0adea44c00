/*
 * Reports to the fragment's screenModel when the chat help panel opens or closes, based on the
 * MotionLayout states involved. Opening counts as soon as a transition toward the opened state
 * starts. Closing counts only once the layout settles in the closed state.
 */
package chatbot.ui

import androidx.constraintlayout.motion.widget.MotionLayout
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment

class ChatbotMotionListener(private val fragment: ChatbotFragment): MotionLayout.TransitionListener {
    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, start: Int, end: Int) {
        // The open is reported at the start, before the transition finishes.
        if (end == R.id.chat_help_opened) {
            fragment.screenModel.completeHelpOpened()
        }
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, start: Int, end: Int, progress: Float) {
    }

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // The close is reported only when the closed state is reached, not when the transition
        // starts.
        if (currentId == R.id.chat_help_closed) {
            fragment.screenModel.completeHelpClosed()
        }
    }
}
