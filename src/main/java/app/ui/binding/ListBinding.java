/*
 * Abstract data binding for a constraint layout containing a recycler view, with an
 * AssignmentsView that subclasses supply through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.classroom.assignments.AssignmentsView;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    public AssignmentsView viewModel;

    public abstract void setViewModel(AssignmentsView assignmentsView);

    public ListBinding(Object bindingComponent, View view, RecyclerView recyclerView, ConstraintLayout rootLayout) {
        // No observable local fields are tracked, so changes inside the view model do not trigger
        // rebinds on their own.
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
