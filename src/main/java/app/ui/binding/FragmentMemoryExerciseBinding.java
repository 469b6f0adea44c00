package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.memory.MemoryExerciseView;

/**
 * A title above two recycler views, bound to a MemoryExerciseView, with one local field slot
 * reserved.
 */
public abstract class FragmentMemoryExerciseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final TextView titleView;
    public MemoryExerciseView viewModel;

    public abstract void setViewModel(MemoryExerciseView memoryExerciseView);

    public FragmentMemoryExerciseBinding(Object bindingComponent, View view, TextView titleView, RecyclerView firstList, RecyclerView secondList) {
        super(bindingComponent, view, 1);
        this.titleView = titleView;
        this.firstList = firstList;
        this.secondList = secondList;
    }
}
