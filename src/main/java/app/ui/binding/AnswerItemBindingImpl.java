/*
 * Data binding for one answer item. setState, or setVariable through it, stores the AnswerItem,
 * marks it dirty and schedules a pass. executeBindings then reads the answer text and state once
 * and hands them to the frame and text setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;
import com.application.xeropan.R;
import app.dragdrop.PotentialAnswer;
import app.factory.exercise.AnswerItem;
import app.factory.exercise.AnswerState;
import com.application.xeropan.BR;

/**
 * Shows one answer's text and styles the frame and the text by its label state. Dirty bits: 1 is a
 * new state, 2 is set by r().
 */
public final class AnswerItemBindingImpl extends AnswerItemBinding {
    /**
     * There are no included layouts or id lookups; mapBindings finds both views by their binding
     * tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    public AnswerItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // Two bindings are mapped: index 0 is the root frame and index 1 is the answer text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private AnswerItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super((Object) bindingComponent, view, (TextView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The views' matched tags are cleared, and the R.id.dataBinding tag then makes this
        // binding retrievable from the root view.
        this.mboundView0.setTag(null);
        this.answerText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setState(AnswerItem answerItem) {
        this.mState = answerItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
    }

    /**
     * Both checks use mask 3, so either a new state or bit 2 reapplies all three setters. A null
     * state, or a state with no answer, passes null text and a null style.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing in one locked step means a setState that lands after this point
            // raises bit 1 for the next pass.
            this.mDirtyFlags = 0;
        }
        AnswerItem answerItem = this.mState;
        PotentialAnswer potentialAnswer = null;
        AnswerState state = null;
        String answerText = null;
        // After invalidateAll the flags are 2, and 2 & 3 = 2, so the first pass runs with a null
        // state and passes null to all three setters.
        if ((dirtyFlags & 3) != 0) {
            if (answerItem != null) {
                potentialAnswer = answerItem.getAnswer();
                state = answerItem.getState();
            }
            // An item whose answer is null still passes its state, so the frame and text colour
            // follow the state while the text is null.
            if (potentialAnswer != null) {
                answerText = potentialAnswer.getText();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ViewExtensionsKt.setBackgroundForState(this.mboundView0, state);
            TextBindingAdapter.setText(this.answerText, answerText);
            ViewExtensionsKt.setTextColorForState(this.answerText, state);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, so the first pass runs even while the state is still null.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    /**
     * An object that is not an AnswerItem fails the cast with a ClassCastException. Returning true
     * reports the variable as taken.
     */
    @Override
    public final boolean setVariable(int variableId, Object object) {
        // variableId is not checked, so every variable id goes to the state.
        setState((AnswerItem) object);
        return true;
    }
}
