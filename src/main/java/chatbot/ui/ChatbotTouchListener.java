/*
 * Forwards every touch event, together with two touch handlers, a ChatbotFragment and a
 * ChatbotState fixed at construction, to the fragment's static help-container handler.
 */
package chatbot.ui;

import android.view.MotionEvent;
import android.view.View;

import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotFragment;

import gesture.ChatbotState;
import gesture.TouchHandler;

public final class ChatbotTouchListener implements View.OnTouchListener {
    public final TouchHandler touchStartHandler;
    public final TouchHandler touchEndHandler;
    public final ChatbotFragment fragment;
    public final ChatbotState chatbotState;

    public ChatbotTouchListener(
            TouchHandler touchStartHandler,
            TouchHandler touchEndHandler,
            ChatbotFragment fragment,
            ChatbotState chatbotState) {
        this.touchStartHandler = touchStartHandler;
        this.touchEndHandler = touchEndHandler;
        this.fragment = fragment;
        this.chatbotState = chatbotState;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ChatbotFragment.onHelpContainerTouch(touchStartHandler, touchEndHandler, fragment, chatbotState, motionEvent);
        // Returning false marks the event as not consumed, so the view's own touch handling still
        // runs after the static handler.
        return false;
    }
}
