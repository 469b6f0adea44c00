/*
 * Binds a user chat message row. setVariable takes a UserMessageItem and marks it dirty, and
 * executeBindings writes its text into the message view through TextBindingAdapter. Dirty bits are
 * swapped out under the instance lock, so each pass works from one snapshot.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.xeropan.R;

import chatbot.ui.UserMessageItem;
import adapters.TextBindingAdapter;
import com.application.xeropan.BR;

public final class ItemChatbotUserMessageBinding extends ContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 0x1: view model, 0x2: initial bind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three ids fill slots 2 to 4, and only slot 2 reaches the base class. Slots 0 and 1,
        // the root and the message text, are found by binding tags.
        sViewsWithIds.put(R.id.correct_answer_indicator, 2);
        sViewsWithIds.put(R.id.correct_answer_icon, 3);
        sViewsWithIds.put(R.id.correct_answer_label, 4);
    }

    public ItemChatbotUserMessageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemChatbotUserMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.message.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets just the initial-bind bit, which is still enough for executeBindings to push
            // the current text.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and the value is cast straight to UserMessageItem, so
        // callers must pass that type or null. The result is always true.
        this.mViewModel = (UserMessageItem) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelText = null;
        UserMessageItem viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no item the text stays null, and null is what the adapter receives.
            if (viewModel != null) {
                viewModelText = viewModel.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.message, viewModelText);
        }
    }
}
