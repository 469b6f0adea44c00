/*
 * Binds the odd-one-out screen, made of a title, a divider view and the answers list, to two
 * models. setItemData (bit 4) supplies the exercise view model, whose current-exercise flow gives
 * the title's instructions. setListData (bit 8) supplies the lesson view model, whose data-state
 * flow drives the divider's visibility and which also goes to the title. executeBindings registers
 * this binding on both flows, as local ids 0 for data state and 1 for current exercise. Their
 * emissions set bits 1 and 2 through onFieldChange and schedule another pass; bit 16 means
 * invalidate-all.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.exercise.oddoneout.OddOneOutViewModel;
import app.exercise.subscriptions.ExerciseViewModel;
import app.injection.LessonContent2;
import app.lesson2.LessonSharedViewModel;
import app.model.Result;
import app.ui.bindings.ViewExtensionsKt;

import com.application.xeropan.R;
import com.belriria.student.model.learning.exercise.OddOneOutExercise;

import kotlinx.coroutines.flow.StateFlow;

public final class FragmentOddOneOutBinding extends RecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 2 reaches RecyclerBinding as the view later used as the divider, and slot 3 as the
        // answers list.
        sparseIntArray.put(R.id.bottom_bg, 2);
        sViewsWithIds.put(R.id.answers_recycler_view, 3);
    }

    public FragmentOddOneOutBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: root, title, divider and list.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FragmentOddOneOutBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (RecyclerView) mapBindings[3], (View) mapBindings[2], (TextView) mapBindings[1]);
        this.titleView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // app.ui.binding.RecyclerBinding
    public final void setListData(LessonSharedViewModel lessonSharedViewModel) {
        this.mListData = lessonSharedViewModel;
        synchronized (this) {
            // Bit 8 is in both mask 30 and mask 25, so a new lesson model refreshes both the title
            // and the divider.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override // app.ui.binding.RecyclerBinding
    public final void setItemData(OddOneOutViewModel oddOneOutViewModel) {
        this.mItemData = oddOneOutViewModel;
        synchronized (this) {
            // Bit 4 is in mask 30 but not in mask 25, so a new exercise model refreshes only the
            // title.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public final boolean onListDataDataStateChanged(int fieldId) {
        if (fieldId != 0) {
            // Only field id 0 on the data-state flow counts; other ids are reported as unhandled.
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String instructions;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ExerciseViewModel exerciseViewModel = this.mItemData;
        LessonSharedViewModel lessonSharedViewModel = this.mListData;
        Result result = null;
        // 30 is 16|8|4|2: invalidate-all, a new lesson model, a new exercise model or a
        // current-exercise emission. Bit 8 is included because setClickableHtml also takes the
        // lesson model.
        long exerciseChanged = dirtyFlags & 30;
        if (exerciseChanged != 0) {
            StateFlow currentExercise = exerciseViewModel != null ? exerciseViewModel.getCurrentExercise() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, currentExercise);
            // The value is cast to OddOneOutExercise; a null model or flow leaves the instructions
            // null.
            OddOneOutExercise value = currentExercise != null ? (OddOneOutExercise) currentExercise.getValue() : null;
            if (value != null) {
                instructions = value.getInstructions();
            } else {
                instructions = null;
            }
        } else {
            instructions = null;
        }
        // 31 covers every bit used here, so the test comes down to dirtyFlags & 25 (16|8|1). For
        // example, with only bit 2 set, 2 & 25 = 0, so the data-state flow is neither re-read nor
        // re-registered.
        if ((dirtyFlags & 31) != 0 && (dirtyFlags & 25) != 0) {
            // A null lesson model gives a null flow, and registering null for slot 0 drops the
            // earlier registration.
            StateFlow<Result<LessonContent2>> dataState = lessonSharedViewModel != null ? lessonSharedViewModel.getDataState() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, dataState);
            if (dataState != null) {
                result = dataState.getValue();
            }
        }
        if ((dirtyFlags & 25) != 0) {
            // result is null here when the lesson model or its flow is null, so the divider is
            // given a null result.
            ViewExtensionsKt.setVisibilityFromResult(this.divider, result);
        }
        if (exerciseChanged != 0) {
            // The title receives the lesson model together with the instruction text, which is why
            // bit 8 is part of mask 30.
            ViewExtensionsKt.setClickableHtml(this.titleView, instructions, lessonSharedViewModel);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is in both mask 30 and mask 25, so the next pass recomputes the title and the
            // divider.
            this.mDirtyFlags = 16L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 (data state) sets bit 1 and local id 1 (current exercise) sets bit 2; any
        // other id returns false.
        if (localFieldId == 0) {
            StateFlow dataState = (StateFlow) object;
            return onListDataDataStateChanged(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        StateFlow currentExercise = (StateFlow) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
