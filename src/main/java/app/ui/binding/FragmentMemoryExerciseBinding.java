/*
 * Abstract data binding for a screen with a title view and two recycler views (memoryRecyclerView
 * and solutionsRecyclerView), with a MemoryExerciseView as the bindable value that subclasses
 * store through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.memory.MemoryExerciseView;

public abstract class FragmentMemoryExerciseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView memoryRecyclerView;
    @NonNull
    public final RecyclerView solutionsRecyclerView;
    @NonNull
    public final TextView titleView;
    public MemoryExerciseView viewModel;

    public abstract void setViewModel(MemoryExerciseView memoryExerciseView);

    public FragmentMemoryExerciseBinding(Object bindingComponent, View view, TextView titleView, RecyclerView memoryRecyclerView, RecyclerView solutionsRecyclerView) {
        // One observable local field slot is reserved, so a single observable can drive change
        // tracking.
        super(bindingComponent, view, 1);
        this.titleView = titleView;
        this.memoryRecyclerView = memoryRecyclerView;
        this.solutionsRecyclerView = solutionsRecyclerView;
    }
}
