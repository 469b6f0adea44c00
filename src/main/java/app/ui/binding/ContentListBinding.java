/*
 * Abstract binding base for a layout whose only named child is a RecyclerView, with a
 * PracticeLessonsView slot that subclasses fill through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.practice.lessons.PracticeLessonsView;

public abstract class ContentListBinding
        extends ViewDataBinding {
    @NonNull
    public final RecyclerView contentList;
    public PracticeLessonsView viewModel;

    public ContentListBinding(Object obj, View view, RecyclerView contentList) {
        // Zero local fields, so this binding observes nothing itself.
        super(obj, view, 0);
        this.contentList = contentList;
    }

    public abstract void setViewModel(PracticeLessonsView viewModel);
}
