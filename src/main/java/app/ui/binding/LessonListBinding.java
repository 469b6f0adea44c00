/*
 * Abstract data-binding base for a layout with an audio player header binding, a progress
 * container, a divider, empty and footer TextViews and a RecyclerView, bound to two view models
 * through abstract setState and setListItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson2.LessonSharedViewModel;
import app.singlechoice.SingleChoiceViewModel;

public abstract class LessonListBinding extends androidx.databinding.ViewDataBinding {
    public LessonListBinding(Object _bindingComponent, View _root
            , AudioPlayerViewBinding header, FrameLayout progressContainer, View divider
            , TextView emptyText, RecyclerView recycler, TextView footerText) {
        // Three observable local fields are registered.
        super(_bindingComponent, _root, 3);
        this.header = header;
        this.progressContainer = progressContainer;
        this.divider = divider;
        this.emptyText = emptyText;
        this.recycler = recycler;
        this.footerText = footerText;
    }
    public abstract void setState(LessonSharedViewModel state);
    public abstract void setListItem(SingleChoiceViewModel listItem);
    @NonNull
    public final AudioPlayerViewBinding header;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView emptyText;
    /**
     * No adapter or layout manager is set on the list in this class.
     */
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView footerText;
    /**
     * Both fields start null until a subclass's setter or a caller assigns them.
     */
    public LessonSharedViewModel state;
    public SingleChoiceViewModel listItem;

}
