/*
 * Binds a caption row whose root ConstraintLayout and label come from a two-slot mapBindings pass,
 * and keeps only a pending flag. The constructor tags the root with this binding and calls
 * invalidateAll, which sets the flag and requests a rebind. executeBindings just clears that flag,
 * and hasPendingBindings reports whether it is still set. setVariable checks the value's type by
 * casting but stores nothing, so the label is never written from here.
 */
package app.ui.binding;

import android.util.SparseIntArray;

import com.application.xeropan.R;
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_guide.ConversationGuideItem;

/**
 * This binding has no binding expressions. Bit 0x2 is set only by invalidateAll and cleared by
 * executeBindings, which touches no view.
 */
public final class ItemConversationGuideBinding extends CaptionBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The label takes slot 1 of the 2 slots passed to mapBindings.
        sViewsWithIds.put(R.id.label, 1);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All ones at construction, so hasPendingBindings is true before the constructor's
     * invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public ItemConversationGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemConversationGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the framework can find it from
        // the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // A non-null value of another type throws ClassCastException here. Otherwise the method
        // returns true and keeps nothing.
        ConversationGuideItem item = (ConversationGuideItem) value;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The rebind is requested outside the synchronized block, after the flag is already
        // visible as set.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so only invalidateAll ever marks this binding dirty.
        return false;
    }
}
