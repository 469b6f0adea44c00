/*
 * Exposes a container frame, title and subtitle texts, and left and right frames for one layout.
 * It holds a ReachedGoalItem model field and reserves no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class FrameSelectionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    public chatbot.ui.ReachedGoalItem mViewModel;

    /**
     * Stores all five views exactly as given, so callers must pass them in this order. Three
     * arguments share the FrameLayout type and two share TextView, so a swapped pair still
     * compiles.
     */
    public FrameSelectionBinding(Object _bindingComponent, View _root,
                                    FrameLayout container,
                                    TextView titleText,
                                    TextView subtitleText,
                                    FrameLayout leftFrame,
                                    FrameLayout rightFrame) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }

}
