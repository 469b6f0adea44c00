/*
 * Declares a lesson-content table item as a GridLayout inside a HorizontalScrollView, bound to a
 * LessonItemUiModel.TableItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.lessoncontent.LessonItemUiModel;

public abstract class ItemLessonContentTableBinding extends ViewDataBinding {

    public static final int defaultValue = 0;

    @NonNull
    public final GridLayout grid;

    @NonNull
    public final HorizontalScrollView scroll;

    public LessonItemUiModel.TableItem mViewModel;

    public ItemLessonContentTableBinding(Object _bindingComponent, View _root,
        GridLayout grid, HorizontalScrollView scroll) {
        // Zero listener slots, so the table item's fields are not observed.
        super(_bindingComponent, _root, 0);
        this.grid = grid;
        this.scroll = scroll;
    }

    /**
     * Subclasses store the table item and schedule a rebind that fills the grid.
     */
    public abstract void setViewModel(LessonItemUiModel.TableItem ViewModel);
}
