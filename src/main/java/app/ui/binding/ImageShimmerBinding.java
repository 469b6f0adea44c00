/*
 * Fills a title and subtitle from a MemorySolutionItem's expression and translation and drives one
 * nested image binding. Setting the variable or invalidating raises bits in mDirtyFlags and
 * requests a rebind; executeBindings takes and clears those bits under the lock, writes the texts
 * when bit 0x2 or 0x4 is set, and always forwards to the nested binding, which invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dashboard.memory.MemorySolutionItem;
import com.application.xeropan.R;
import com.application.xeropan.BR;

public final class ImageShimmerBinding extends ImageShimmerBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Four binding slots: the root at index 0 includes the image_with_shimmer layout, whose
        // binding goes to slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"image_with_shimmer"}, new int[]{3}, new int[]{R.layout.image_with_shimmer});
        // No views are located by id alone.
        sViewsWithIds = null;
    }

    public ImageShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns four slots: root, title, subtitle and the
        // nested binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (ImageWithShimmerBinding) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags the layout used to find these views.
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        setContainedBinding(this.headerBinding);
        // Lets the root view be mapped back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // dirty flags: 0x1 imageShimmer, 0x2 memorySolutionItem, 0x4 rebind everything
    private long mDirtyFlags = -1L;
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving mid-bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String memorySolutionItemTranslation = null;
        java.lang.String memorySolutionItemExpression = null;
        app.dashboard.memory.MemorySolutionItem memorySolutionItem = this.mViewModel;

        // 0x6 covers an item change and a full rebind; a nested-field change sets only 0x1, and
        // 0x1 & 0x6 = 0, so the texts are not rewritten for it.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves both strings null, so both TextViews receive null.
                if (memorySolutionItem != null) {
                    // read memorySolutionItem.expression
                    memorySolutionItemExpression = memorySolutionItem.getExpression();
                    // read memorySolutionItem.translation
                    memorySolutionItemTranslation = memorySolutionItem.getTranslation();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, memorySolutionItemExpression);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, memorySolutionItemTranslation);
            app.ui.bindings.ViewExtensionsKt.setVisibleIfNotNull(this.subtitleView, memorySolutionItemTranslation);
        }
        // Runs on every pass, whatever the flags.
        executeBindingsOn(headerBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing earlier bits with the full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variableId is taken as the item, and the method returns true for every call.
        mViewModel = (MemorySolutionItem) variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // property id of the bound memory solution item
        notifyPropertyChanged(BR.model);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageShimmer((ImageWithShimmerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageShimmer(ImageWithShimmerBinding ImageShimmer, int fieldId) {
        // Only field id 0 on the nested binding marks bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the nested binding observing the same lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
