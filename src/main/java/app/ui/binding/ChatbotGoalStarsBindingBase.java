/*
 * Keeps a reached-goal row's views for a subclass that binds reachedGoal into them. The stars are
 * kept as three separate fields, one per star, rather than a list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chatbot.ui.ReachedGoalItem;

/**
 * Binding of a reached goal row (item_chatbot_reached_goal): title, description and the three star
 * frames.
 */
public abstract class ChatbotGoalStarsBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout firstStar;
    @NonNull
    public final TextView reachedGoalDescription;
    @NonNull
    public final TextView reachedGoalTitle;
    @NonNull
    public final FrameLayout secondStar;
    @NonNull
    public final FrameLayout thirdStar;

    /**
     * Protected with no setter in this base, so only a subclass assigns it; it is null until then.
     */
    @Nullable
    protected ReachedGoalItem reachedGoal;

    protected ChatbotGoalStarsBindingBase(Object bindingComponent, View root, FrameLayout firstStar,
            TextView reachedGoalDescription, TextView reachedGoalTitle, FrameLayout secondStar,
            FrameLayout thirdStar) {
        // No local-field slots, so changes inside the goal item never trigger a rebind by
        // themselves.
        super(bindingComponent, root, 0);
        this.firstStar = firstStar;
        this.reachedGoalDescription = reachedGoalDescription;
        this.reachedGoalTitle = reachedGoalTitle;
        this.secondStar = secondStar;
        this.thirdStar = thirdStar;
    }
}
