/*
 * Abstract data-binding base for a card layout that keeps thirteen view references, among them the
 * footerBar LessonShimmerBinding, plus a cardItem field. The constructor stores each reference
 * once in a final field, so callers and subclasses read the views directly; cardItem is public and
 * has no declared setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.level.items.ListItem;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ExerciseCardBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Argument order matches the field order below; swapping two same-typed arguments, such as the
     * FrameLayouts or TextViews, would silently mix up the views.
     */
    public ExerciseCardBinding(Object _bindingComponent, View _root
            , View background, ConstraintLayout root, TextView titleText,
                                  FrameLayout imageFrame, ShapeableImageView thumbnail,
                                  FrameLayout badgeFrame, FrameLayout progressFrame,
                                  LessonShimmerBinding footerBar,
                                  TextView subtitleText, TextView durationText,
                                  FrameLayout playFrame, TextView counterText,
                                  View divider) {
        // One observable local field is registered with ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.background = background;
        this.root = root;
        this.titleText = titleText;
        this.imageFrame = imageFrame;
        this.thumbnail = thumbnail;
        this.badgeFrame = badgeFrame;
        this.progressFrame = progressFrame;
        this.footerBar = footerBar;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.playFrame = playFrame;
        this.counterText = counterText;
        this.divider = divider;
    }
    @NonNull
    public final View background;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final ShapeableImageView thumbnail;
    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final FrameLayout progressFrame;
    /**
     * Typed as a binding class rather than a view.
     */
    @NonNull
    public final LessonShimmerBinding footerBar;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final FrameLayout playFrame;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final View divider;
    /**
     * Left null until assigned; no setter for it is declared here.
     */
    public ListItem.LevelContentItem cardItem;

}
