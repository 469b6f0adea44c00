/*
 * Binds a lesson group list item: the group number, subtitle and title go into three text views,
 * and the item's loading state goes to an included shimmer layout. setVariable stores the item and
 * schedules a rebind. executeBindings reads the item once, writes the texts, passes the loading
 * flag to the shimmer binding and then runs that binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into the included binding, so both stay in
 * step.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.application.xeropan.R;
import com.application.xeropan.BR;

public final class ItemLessonGroupBinding extends ListItemHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; the shimmer layout is included inside the view at slot 1 (the
        // content layout), and its binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"item_lesson_group_shimmer"},
            new int[] {5},
            new int[] {R.layout.item_lesson_group_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the number background is located by id; the other views are found through their
        // binding tags.
        sViewsWithIds.put(R.id.number_bg, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * Bit 0x1 marks a change in observed local field 0, 0x2 a new item and 0x4 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ItemLessonGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLessonGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (ItemLessonGroupShimmerBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Registers the shimmer binding as a contained child of this binding.
        setContainedBinding(this.headerBinding);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the included shimmer as well means the next pass rebinds both layouts, not
        // just this one.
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
        boolean variableSet = true;
        // Only BR.model is stored, as the item. Other ids return false.
        if (BR.model == variableId) {
            this.mItem = (app.level.items.ListItem.LessonGroupItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        int itemLessonGroupNumber1 = 0;
        java.lang.String integerToStringItemLessonGroupNumber = null;
        app.level.items.ListItem.LessonGroupItem item = this.mItem;
        boolean appLevelItemsListItemLessonGroupItemIsLoadingItemBooleanTrueBooleanFalse = false;
        java.lang.String itemSubTitle = null;

        // Mask 0x6 fires on a new item or on invalidateAll. With a null item the number stays 0,
        // so the title shows "0", loading is false and the subtitle and footer receive null. An
        // item with group number 3 shows "3".
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemLessonGroupNumber1 = item.getLessonGroupNumber();
                    itemSubTitle = item.getSubTitle();
                    appLevelItemsListItemLessonGroupItemIsLoadingItemBooleanTrueBooleanFalse = item.isLoading();
                }
            integerToStringItemLessonGroupNumber = java.lang.Integer.toString(itemLessonGroupNumber1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, integerToStringItemLessonGroupNumber);
            // The group number goes to titleText, while the item's title goes to footerText.
            this.headerBinding.setLoading(appLevelItemsListItemLessonGroupItemIsLoadingItemBooleanTrueBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, itemTitle);
        }
        // This runs after setLoading, so the shimmer binding applies the new loading value in this
        // same pass rather than on a later frame.
        executeBindingsOn(headerBinding);
    }
}
