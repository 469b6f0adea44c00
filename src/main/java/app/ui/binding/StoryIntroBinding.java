/*
 * Declares a story intro screen: a title, a divider, an icon and a nested Lottie text header,
 * bound to a StoryIntroViewModel through the subclass's setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import preferences.StoryIntroViewModel;

public abstract class StoryIntroBinding extends ViewDataBinding {

    @NonNull
    public final LottieTextBinding header;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the model last passed to setViewModel; null before the first call.
     */
    public StoryIntroViewModel mViewModel;

    public StoryIntroBinding(Object _bindingComponent, View _root,
        LottieTextBinding header, TextView title, View divider, ImageView icon,
        ConstraintLayout rootView) {
        // Reserves 2 observable-field listener slots for the intro model's observed values.
        super(_bindingComponent, _root, 2);
        this.header = header;
        this.title = title;
        this.divider = divider;
        this.icon = icon;
        this.rootView = rootView;
    }

    /**
     * Subclasses store the model and schedule a rebind.
     */
    public abstract void setViewModel(StoryIntroViewModel ViewModel);
}
