/*
 * Concrete binding for an assignment group header. It takes an AssignmentItem.HeaderItem through
 * setVariable and pushes its title, subtitle, type tag, status tag and loading flag into two text
 * views, two included card bindings and an included shimmer binding. Changes are tracked in a bit
 * mask guarded by this object's lock. setVariable and invalidateAll set bits and request a rebind,
 * while executeBindings takes and clears the mask, writes the views and then runs the included
 * bindings. Lifecycle owner, invalidation and pending checks are forwarded to the three included
 * bindings.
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

import adapters.TextBindingAdapter;
import assignment.AssignmentItem;
import app.classroom.classlist.AssignmentTag;

import com.application.xeropan.R;
import com.application.xeropan.BR;

public final class ItemAssignmentGroupHeaderBinding extends BaseItemAssignmentGroupHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView1;

    static {
        // There are eight slots: indexes 0 to 4 are views of this layout, 5 and 6 are the two tag
        // cards, and 7 is the shimmer.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The shimmer layout is included inside the view at index 1, which is kept only as the
        // private mboundView1.
        sIncludes.setIncludes(1,
                new String[]{"item_assignment_group_header_shimmer"},
                new int[]{7},
                new int[]{com.application.xeropan.R.layout.item_assignment_group_header_shimmer});
        // Both tag cards use the same layout and are included inside the content layout at index
        // 2.
        sIncludes.setIncludes(2,
                new String[]{"item_assignment_tag", "item_assignment_tag"},
                new int[]{5, 6},
                new int[]{com.application.xeropan.R.layout.item_assignment_tag,
                        com.application.xeropan.R.layout.item_assignment_tag});
        sViewsWithIds = null;
    }

    public ItemAssignmentGroupHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemAssignmentGroupHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order decides which of bindings 6 and 5 becomes typeCard and
        // which becomes statusCard, so swapping these two casts swaps the cards.
        super(bindingComponent, root, (CardBinding) bindings[6]
                , (CardBinding) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ShimmerBinding) bindings[7]
        );
        // Registering each included binding ties it to this one, so its rebinds are driven from
        // this binding's executeBindings.
        setContainedBinding(this.statusCard);
        setContainedBinding(this.typeCard);
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.shimmer);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so older bits are replaced by 0x10, and that
            // bit alone passes the 0x18 test in executeBindings.
            mDirtyFlags = 0x10L;
        }
        typeCard.invalidateAll();
        statusCard.invalidateAll();
        shimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are also checked, so the header reports true while a card or the
        // shimmer is dirty, even when its own mask is 0.
        if (typeCard.hasPendingBindings()) {
            return true;
        }
        if (statusCard.hasPendingBindings()) {
            return true;
        }
        if (shimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other type throws ClassCastException. A null item is accepted. Ids other than the
        // item's are ignored and return false.
        if (variableId != BR.model) {
            return false;
        }
        item = (AssignmentItem.HeaderItem) variable;
        synchronized (this) {
            // Bit 0x8 marks a new item, and executeBindings reacts to it through the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        typeCard.setLifecycleOwner(lifecycleOwner);
        statusCard.setLifecycleOwner(lifecycleOwner);
        shimmer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 set bits 0x1, 0x2 and 0x4, but only when the reported field
        // id is 0. Any other combination changes nothing and returns false.
        switch (localFieldId) {
            case 0: {
                CardBinding header = (CardBinding) object;
                return onChangeHeader(fieldId);
            }
            case 1: {
                ShimmerBinding tag = (ShimmerBinding) object;
                return onChangeTag(fieldId);
            }
            case 2: {
                CardBinding changedCard = (CardBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public final boolean onChangeHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and reset under the lock, so bits set by another thread after this
        // point wait for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssignmentItem.HeaderItem item = this.item;
        java.lang.String tagTitle = null;
        boolean tagIsShimmerShown = false;
        java.lang.String subTitle = null;
        AssignmentTag headerTypeTag = null;
        AssignmentTag headerTag = null;

        // Only a new item (0x8) or a full invalidation (0x10) causes the item to be read. For
        // example, a header change alone gives 0x1 & 0x18 = 0, so the views are left as they are.
        if ((dirtyFlags & 0x18L) != 0) {

                // When the item is null, every local keeps its default, so null text, null tags
                // and false are written below.
                if (item != null) {
                    // read item.title
                    tagTitle = item.getTitle();
                    // read item.subTitle
                    subTitle = item.getSubTitle();
                    // read item.isShimmerShown
                    tagIsShimmerShown = item.isLoading();
                    // read item.typeTag
                    headerTypeTag = item.getTypeTag();
                    // read item.headerTag
                    headerTag = item.getStatusTag();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.statusCard.setCardData(headerTag);
            this.typeCard.setCardData(headerTypeTag);
            TextBindingAdapter.setText(this.subtitleView, subTitle);
            TextBindingAdapter.setText(this.titleView, tagTitle);
            this.shimmer.setShimmerVisible(tagIsShimmerShown);
        }
        // The included bindings run their own pending work after this binding's views are set,
        // even when the mask test above failed.
        executeBindingsOn(this.typeCard);
        executeBindingsOn(this.statusCard);
        executeBindingsOn(this.shimmer);
    }
}
