/*
 * Fills the memory exercise title from the current-exercise StateFlow of the bound view model; the
 * two recycler views are only exposed, not bound. setViewModel stores the model, sets bit 2 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, points local field
 * 0 at the model's flow, reads its value and writes the instructions to the title. When the flow
 * emits, onFieldChange routes local field 0 to onCurrentExerciseChanged, which sets bit 1, and the
 * next pass repeats the read.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;

import com.application.xeropan.R;
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExercise;

import app.exercise.subscriptions.ExerciseViewModel;

import kotlinx.coroutines.flow.StateFlow;

import app.dashboard.memory.MemoryExerciseView;

/**
 * Binds the title to the current exercise's instructions. Slot 1 is the title, and slots 2 and 3
 * are the two recycler views. Dirty bits are 1 for the current-exercise flow, 2 for the view model
 * and 4 for a full invalidation.
 */
public final class FragmentMemoryExerciseBindingImpl extends FragmentMemoryExerciseBinding {

    /**
     * Includes
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ViewsWithIds
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The recyclers are found by id; the title in slot 1 is found through its binding tag,
        // which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.memory_recycler_view, 2);
        sViewsWithIds.put(R.id.solution_recycler_view, 3);
    }

    /**
     * DirtyFlags
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootView;

    public FragmentMemoryExerciseBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, title and the two recyclers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentMemoryExerciseBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (RecyclerView) bindings[2], (RecyclerView) bindings[3]);
        this.titleView.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept here since the base takes only the title and
        // the recyclers.
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model reaches this binding only through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable MemoryExerciseView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls inside mask 0x7, so a new view model re-reads the flow and the title.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    private boolean onCurrentExerciseChanged(int fieldId) {
        // Only fieldId 0, the flow's own change, marks the title dirty; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the same lock keeps an emission that arrives during this pass for
            // the next one.
            this.mDirtyFlags = 0L;
        }

        String stateValueInstructions = null;

        MemoryExercise stateValue = null;
        kotlinx.coroutines.flow.StateFlow currentExercise = null;

        ExerciseViewModel viewModel = this.viewModel;
        // All three bits are in 0x7, so any change re-reads the flow and rewrites the title.
        if ((dirtyFlags & 0x7L) != 0L) {

            // A null view model leaves the flow null, and registering null stops observing the old
            // model's flow.
            if (viewModel != null) {
                currentExercise = viewModel.getCurrentExercise();
            }
            // Local field id 0 reaches u case 0, onCurrentExerciseChanged, which sets bit 1.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, currentExercise);

            if (currentExercise != null) {
                // The flow's value must be a MemoryExercise or null; any other type fails this
                // cast.
                stateValue = (MemoryExercise) currentExercise.getValue();
            }

            if (stateValue != null) {
                stateValueInstructions = stateValue.getInstructions();
            }
        }
        // The same mask guards both blocks, so every pass with any bit set rewrites the title even
        // when the text is unchanged. For example, a flow emission gives flags 1, and 1 & 0x7 = 1,
        // so the flow is re-registered, its value re-read and the title set again.
        if ((dirtyFlags & 0x7L) != 0L) {
            // The title gets null when the view model, the flow or its value is null.
            TextBindingAdapter.setText(this.titleView, stateValueInstructions);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags with bit 4, which alone satisfies the single 0x7 mask.
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so every other id returns false.
        switch (localFieldId) {
            case 0:
                return onCurrentExerciseChanged(fieldId);
        }
        return false;
    }
}
