/*
 * Abstract binding base for a lesson help-content text item: one TextView plus a
 * LessonItemUiModel.HelpContent slot set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import app.lessoncontent.LessonItemUiModel;

public abstract class ItemLessonContentTextBinding
        extends ViewDataBinding {
    /**
     * It is assigned in the static block rather than at its declaration, so it is not a
     * compile-time constant and is read from this class at run time.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView titleView;
    public LessonItemUiModel.HelpContent viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemLessonContentTextBinding(Object obj, View view, TextView titleView) {
        super(obj, view, 0);
        this.titleView = titleView;
    }

    public abstract void setViewModel(LessonItemUiModel.HelpContent viewModel);
}
