/*
 * Binds a conversation-group list item whose inner ConstraintLayout includes a shimmer layout
 * beside a label TextView. A ListItem.ConversationGroupItem model arrives through setVariable.
 * executeBindings pushes the model's loading flag into the shimmer binding and its title into the
 * label. The flow follows the usual data-binding cycle: setters and field changes set dirty bits
 * and request a rebind. executeBindings snapshots and clears the bits, then applies only the
 * affected values. The included shimmer binding is invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this item.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.xeropan.R;

import app.level.items.ListItem;
import adapters.TextBindingAdapter;
import com.application.xeropan.BR;

public final class ItemConversationGroupBinding extends TextItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includes;
        // The inner container in slot 1 includes one layout, placed at index 3. The label TextView
        // takes slot 2.
        includes.setIncludes(1, new String[]{"item_conversation_group_shimmer"}, new int[]{3}, new int[]{R.layout.item_conversation_group_shimmer});
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // Every variable id is stored as the model, so the value must be a ConversationGroupItem
        // or null. The property notification always uses BR.model.
        this.viewModel = (ListItem.ConversationGroupItem) value;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.model);
        this.requestRebind();
        return true;
    }

    public ItemConversationGroupBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, ItemConversationGroupBinding.sIncludes, ItemConversationGroupBinding.sViewsWithIds));
    }

    private ItemConversationGroupBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (ShimmerBinding2) bindings[3], (TextView) bindings[2]);
        // -1 marks everything dirty until invalidateAll, below, sets the full-invalidation bit
        // 0x4.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag(null);
        (this.mboundView1 = (ConstraintLayout) bindings[1]).setTag(null);
        this.setContainedBinding(((TextItemBinding) this).iconView);
        ((TextItemBinding) this).labelText.setTag(null);
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only field id 0, the whole-object change on local field 0, sets bit 0x1. Any other id is
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The item stays pending while the included shimmer binding still has work, even when its
        // own flags are zero.
        if (((TextItemBinding) this).iconView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside mask 0x6 in executeBindings, so a full invalidation recomputes
            // the title and loading state.
            this.mDirtyFlags = 4L;
        }
        ((TextItemBinding) this).iconView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((TextItemBinding) this).iconView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ListItem.ConversationGroupItem viewModel = this.viewModel;
        // 0x6 covers a new model (0x2) and a full invalidation (0x4). Bit 0x1 alone does not
        // trigger an update here.
        final long viewModelDirty = mDirtyFlags & 0x6L;
        String title;
        boolean isLoading;
        // With a null model the title becomes null and isLoading false, so the label receives null
        // text and the shimmer is set to not loading.
        if (viewModelDirty != 0L && viewModel != null) {
            title = viewModel.getTitle();
            isLoading = viewModel.isLoading();
        } else {
            title = null;
            isLoading = false;
        }
        if (viewModelDirty != 0L) {
            ((TextItemBinding) this).iconView.setLoading(isLoading);
            TextBindingAdapter.setText(((TextItemBinding) this).labelText, title);
        }
        // The shimmer binding executes on every pass, even when this item changed nothing.
        executeBindingsOn(((TextItemBinding) this).iconView);
    }
}
