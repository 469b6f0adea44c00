/*
 * Binds one odd-one-out answer card. The AnswerItem's answer text goes into the inherited text
 * view, and its AnswerState picks the text colour and the background of the root FrameLayout.
 * setVariable sets bit 1 and invalidateAll sets bit 2. executeBindings clears both bits and
 * rebinds all three properties whenever either one was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.dragdrop.PotentialAnswer;
import app.factory.exercise.AnswerItem;
import app.factory.exercise.AnswerState;
import app.ui.bindings.ViewExtensionsKt;

import com.application.xeropan.R;
import com.application.xeropan.BR;

public final class ItemOddOneOutAnswerCardBinding
        extends BaseTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout frameLayout;
    private long dirtyFlags = -1L;

    public ItemOddOneOutAnswerCardBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: 0 is the root FrameLayout and 1 is the text view; there are no includes and
        // no id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once before the super constructor runs.
    private ItemOddOneOutAnswerCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1]);
        this.textView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored, so any variable passed here must be an AnswerItem or null,
        // or the cast throws ClassCastException.
        this.mViewModel = (AnswerItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.model);
        this.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AnswerItem answerItem = this.mViewModel;
        String text = null;
        // Mask 3 covers both bits. For example, after setVariable dirtyFlags is 1, and 1 & 3 = 1,
        // so the text, colour and background are all applied again.
        long changed = dirtyFlags & 3L;
        PotentialAnswer answer = null;
        AnswerState state = null;
        if (changed != 0L) {
            // A null item or a null answer leaves text and state null, and those nulls are still
            // passed to the setters below.
            if (answerItem != null) {
                answer = answerItem.getAnswer();
                state = answerItem.getState();
            }
            if (answer != null) {
                text = answer.getText();
            }
        }
        if (changed != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
            ViewExtensionsKt.setTextColorForState(this.textView, state);
            ViewExtensionsKt.setBackgroundForState(this.frameLayout, state);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no field changes to handle.
        return false;
    }
}
