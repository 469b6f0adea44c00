/*
 * Concrete data binding for a memory solution row that shows an item's expression in the title
 * view and its translation in the subtitle view. Changes are tracked in a dirtyFlags bit mask
 * guarded by this object's lock. setVariable and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the mask, and it pushes text to the views only when a
 * relevant bit was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dashboard.memory.MemorySolutionItem;

import com.application.xeropan.R;
import com.application.xeropan.BR;

public final class ItemMemoryTranslateSolutionBinding extends TitleSubtitleBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    /**
     * Bit 0 (1L) marks a new view model and bit 1 (2L) a full invalidation; the constructor's
     * invalidateAll replaces the initial -1 with 2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public ItemMemoryTranslateSolutionBinding(DataBindingComponent component, @NonNull View root) {
        // mapBindings returns three views: index 0 is the root LinearLayout, 1 the title and 2 the
        // subtitle.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includes, viewsWithIds));
    }

    // The views are mapped once and handed over before the superclass is constructed.
    private ItemMemoryTranslateSolutionBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[1], (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        // Tagging root with dataBinding lets DataBindingUtil.getBinding(root) return this binding
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Every call, whatever the variableId, casts value to MemorySolutionItem and stores it, so a
     * value of another type throws ClassCastException. Null is accepted, and the next pass then
     * sets both texts to null. The method always returns true.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        viewModel = (MemorySolutionItem) value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MemorySolutionItem mvm = viewModel;
        String pluralsProviderexpression = null;
        String pluralsProvidertranslation = null;
        // Mask 3 covers both bits. For example, flags of 1 after setVariable or 2 after
        // invalidateAll give a nonzero result, while 0 after a previous pass skips the update.
        // With a null model both strings stay null and the views receive null.
        if ((dirtyFlags & 3L) != 0L && mvm != null) {
            pluralsProviderexpression = mvm.getExpression();
            pluralsProvidertranslation = mvm.getTranslation();
        }
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, pluralsProviderexpression);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, pluralsProvidertranslation);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * No observable fields are registered, so changes inside the current MemorySolutionItem never
     * trigger a rebind; only setVariable or invalidateAll do.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
