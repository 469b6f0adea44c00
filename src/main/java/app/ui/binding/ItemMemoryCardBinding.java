/*
 * Binds a memory-game card. The card's text goes to titleView, the divider shows only when there
 * is both text and an image, and the card's item state sets the text color and the root
 * background. An included image_with_shimmer layout sits in slot 5 as its own binding. This
 * binding registers it with setContainedBinding and passes invalidateAll, hasPendingBindings,
 * setLifecycleOwner and each bind pass on to it. setVariable accepts only BR.model and sets bit
 * 0x2, and invalidateAll sets 0x4. executeBindings updates this card's views only when one of
 * those two bits is set, but always runs the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dashboard.memory.MemoryCardItem;
import app.dashboard.memory.MemoryItem;
import com.application.xeropan.R;
import com.belriria.student.feature.dashboard.learning.exercise.memory.SquareLayout;

/**
 * Concrete binding of item_memory_card: a square card with an included image_with_shimmer (slot 5),
 * a divider and the card's text. The image itself is loaded by MemoryCardBinder.
 */
public final class ItemMemoryCardBinding extends MemoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the six binding slots. The include inside the LinearLayout at slot 2 places the
        // image_with_shimmer binding in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[]{"image_with_shimmer"}, new int[]{5}, new int[]{R.layout.image_with_shimmer});
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;

    // dirty flags: 0x1 includedLayout, 0x2 viewModel, 0x4 rebind everything
    private long mDirtyFlags = -1L;

    public ItemMemoryCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMemoryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SquareLayout) bindings[1], (ImageWithShimmerBinding) bindings[5],
                (View) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.gridLayout.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.divider.setTag(null);
        this.titleView.setTag(null);
        // Registers the included binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.includedLayout);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the image
        // layout.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With none of its own bits set, this binding still reports pending work if the included
        // binding has any.
        return includedLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable was not taken.
        if (variableId != com.application.xeropan.BR.model) {
            return false;
        }
        // Any other non-null type throws ClassCastException. Null is accepted and clears the text
        // on the next pass.
        viewModel = (MemoryCardItem) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sets 0x1, which the 0x6 mask in executeBindings does not test. Such a change alone
        // updates none of this card's own views, only the included pass that always runs.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MemoryCardItem card = viewModel;
        if ((dirtyFlags & 0x6L) != 0) {
            MemoryItem item = card != null ? card.getMemoryItem() : null;
            String text = item != null ? item.getText() : null;
            // Counts as having an image only when the memory item's image is non-null.
            boolean hasImage = item != null && item.getImage() != null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
            app.ui.bindings.ViewExtensionsKt.setVisibleIfNotNull(this.titleView, text);
            // The divider separates picture and text, so it shows only when the card has both.
            app.ui.bindings.ViewExtensionsKt.setVisible(this.divider, hasImage && text != null);
            // With a null card, the color and background keep whatever the last non-null card set.
            if (card != null) {
                // The card shows its state (picked, found) as the answer cards do.
                app.ui.bindings.ViewExtensionsKt.setTextColorForState(this.titleView, card.getItemState());
                app.ui.bindings.ViewExtensionsKt.setBackgroundForState(this.mboundView0, card.getItemState());
            }
        }
        // Runs on every pass, whatever bits were set, so the included layout's own pending work is
        // always carried out.
        executeBindingsOn(includedLayout);
    }
}
