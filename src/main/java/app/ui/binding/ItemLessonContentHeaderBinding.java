/*
 * Data binding base for a lesson content header row: one label TextView and a Choice variable set
 * through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.lessoncontent.LessonItemUiModel;

public abstract class ItemLessonContentHeaderBinding extends ViewDataBinding {
    /**
     * The value is assigned in a static block rather than inline, so it is not a compile-time
     * constant: callers read it at run time, and it cannot serve as a switch case label.
     */
    public static final int visibilityNone;

    static {
        visibilityNone = 0;
    }

    @NonNull
    public final TextView labelView;
    public LessonItemUiModel.Choice mChoice;

    public ItemLessonContentHeaderBinding(Object bindingComponent, View root, TextView labelView) {
        super(bindingComponent, root, 0);
        this.labelView = labelView;
    }

    public abstract void setChoice(LessonItemUiModel.Choice vm);
}
