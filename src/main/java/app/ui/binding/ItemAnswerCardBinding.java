/*
 * Binds one answer card: the answer's text goes into a title view, and the answer's state drives
 * both the text colour and the root's background. Setting the model through setVariable stores it,
 * marks bit 0x1 dirty and schedules a rebind. executeBindings then takes a snapshot of the flags,
 * clears them and pushes all three values together. No fields are observed, so later changes
 * inside the model show only after the model is set again or the binding is invalidated.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.application.xeropan.R;
import com.application.xeropan.BR;

public final class ItemAnswerCardBinding extends TitleOnlyBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id table, mapBindings fills its two slots from the views' binding tags alone: slot 0
     * is the root FrameLayout and slot 1 is the title text.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * Bit 0x1 means the model was set and 0x2 means a full invalidate; -1 marks everything dirty
     * until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ItemAnswerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAnswerCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is stored. Other ids return false.
        if (BR.model == variableId) {
            this.mViewModel = (app.factory.exercise.AnswerItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.model);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        app.factory.exercise.AnswerItem viewModel = this.mViewModel;
        java.lang.String viewModelAnswerText = null;
        app.factory.exercise.AnswerState state = null;

        // Mask 0x3 covers both bits, so either a new model or invalidateAll rereads everything. A
        // null model or answer leaves the text and state null, and those nulls are still passed to
        // the setters below.
        if ((dirtyFlags & 0x3L) != 0) {
                app.dragdrop.PotentialAnswer viewModelAnswer = null;

                if (viewModel != null) {
                    viewModelAnswer = viewModel.getAnswer();
                    state = viewModel.getState();
                }
                if (viewModelAnswer != null) {
                    viewModelAnswerText = viewModelAnswer.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelAnswerText);
            app.ui.bindings.ViewExtensionsKt.setTextColorForState(this.titleText, state);
            app.ui.bindings.ViewExtensionsKt.setBackgroundForState(this.rootLayout, state);
        }
    }
}
