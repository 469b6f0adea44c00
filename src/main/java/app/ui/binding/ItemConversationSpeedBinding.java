/*
 * Shows one conversation-speed option as a row. The play button's visibility, the radio button's
 * checked state and the label text all come from the option stored by setVariable. setVariable and
 * invalidateAll set dirty bits and request a rebind. executeBindings later takes the bits under
 * the lock and, when either is set, reads the option and writes all three views together.
 * hasPendingBindings reports any set bit, and onFieldChange never asks for a pass because no
 * observable fields are tracked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;
import app.conversationspeed.ConversationSpeedItem;

import com.application.xeropan.R;
import com.application.xeropan.BR;

/**
 * Binds a ConversationSpeedItem onto a row with a play button, a radio button and a label. Dirty
 * bit 0x1 means the option changed and 0x2 means a full rebind.
 */
public final class ItemConversationSpeedBinding extends RadioOptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills slots 0 to 3 from the views' binding tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootView;
    private long mDirtyFlags;

    public ItemConversationSpeedBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots are mapped: root in 0, label in 1, action button in 2 and radio button in 3,
        // matching the casts below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemConversationSpeedBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
            (ImageButton) bindings[2],
            (RadioButton) bindings[3],
            (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        // These tags were only needed while mapBindings located the views; they are cleared once
        // each view is held in a field.
        this.rootView.setTag(null);
        this.actionButton.setTag(null);
        this.radioButton.setTag(null);
        this.labelView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with 0x2 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops a pending 0x1, which is harmless because
            // executeBindings tests both bits with the 0x3 mask.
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
        // Any type other than ConversationSpeedItem throws ClassCastException. A null option is
        // accepted and binds the defaults below.
        this.option = (ConversationSpeedItem) variable;
        synchronized(this) {
            // OR keeps a 0x2 that is still pending, so a queued full rebind is not lost when the
            // option changes.
            mDirtyFlags |= 0x1L;
        }
        // BR.model is notified whatever variableId was passed.
        notifyPropertyChanged(BR.model);
        requestRebind();
        // variableId is never checked, so every id stores the value as the option.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when option is null.
        int optionTitleStringRes = 0;
        boolean optionHasPlayButton = false;
        ConversationSpeedItem option = this.option;
        boolean optionIsSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null option leaves the defaults: title resource 0, no play button, radio
                // unchecked.
                if (option != null) {
                    // read option.titleStringRes
                    optionTitleStringRes = option.getTitleStringRes();
                    // read option.hasPlayButton
                    optionHasPlayButton = option.getHasPlayButton();
                    // read option.isSelected
                    optionIsSelected = option.isSelected();
                }
        }
        // The same 0x3 test guards the view writes, so a pass with neither bit set changes
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setVisible(this.actionButton, optionHasPlayButton);
            // The state is compared first, so a button that already matches is left alone.
            if (this.radioButton.isChecked() != optionIsSelected) {
                this.radioButton.setChecked(optionIsSelected);
            }
            // Receives resource id 0 when option is null.
            ViewExtensionsKt.setTextFromResource(this.labelView, optionTitleStringRes);
        }
    }
}
