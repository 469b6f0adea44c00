/*
 * Shows a lesson-content header by writing the text resource of the Choice held in mChoice to a
 * single TextView, which is also the layout root. setChoice, also reached through setVariable, and
 * invalidateAll set dirty bits and request a rebind. executeBindings takes and clears the bits
 * under the lock. If either bit was set, it reads the resource id and passes it to setText.
 * hasPendingBindings reports any set bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lessoncontent.LessonItemUiModel;

import com.application.xeropan.R;
import com.application.xeropan.BR;

/**
 * Binds a LessonItemUiModel.Choice text resource onto one label. The label is also the layout root
 * (slot 0).
 */
public final class ItemLessonContentHeaderBindingImpl extends ItemLessonContentHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * 0x1 marks a new choice and 0x2 a full rebind. The all-ones value set in the constructor is
     * replaced by invalidateAll.
     */
    private long mDirtyFlags;

    public ItemLessonContentHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // Only one view is mapped, so bindings[0] is both the root and labelView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ItemLessonContentHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
            (TextView) bindings[0]);
        this.mDirtyFlags = -1L;
        // Only labelView's tag is cleared, because it is the same view as the root.
        this.labelView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // A non-Choice variable throws ClassCastException. Otherwise this always returns true.
        setChoice((LessonItemUiModel.Choice) variable);
        // variableId is never checked, so any id replaces the choice.
        return true;
    }

    @Override
    public final void setChoice(LessonItemUiModel.Choice Choice) {
        this.mChoice = Choice;
        synchronized(this) {
            // OR keeps a pending 0x2, so a queued full rebind survives a new choice.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int choiceTextRes = 0;
        // mChoice is read only after the flags are reset. A setChoice made in between sets 0x1
        // again and requests its own pass.
        LessonItemUiModel.Choice choice = mChoice;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null choice the resource id stays 0.
                if (choice != null) {
                    // read choice.textRes
                    choiceTextRes = choice.getTextRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setText(int) looks the id up in Resources, so a choice must be set before bindings
            // run. Id 0 names no resource.
            this.labelView.setText(choiceTextRes);
        }
    }
}
