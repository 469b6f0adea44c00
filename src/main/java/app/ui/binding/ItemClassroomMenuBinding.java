/*
 * Binds one classroom-menu row, made of a title and an arrow icon, to an ActionItem. setVariable
 * stores the value as the item, sets bit 1 and requests a rebind. executeBindings then shows or
 * hides the arrow, sets the title's string resource, and picks the title colour from whether the
 * item's action type is ARROW. Bit 2 marks invalidate-all; nothing is observed, so onFieldChange
 * never handles a change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di3.ActionItem;
import app.di3.ActionType;
import app.ui.bindings.ViewExtensionsKt;

import com.application.xeropan.R;
import com.application.xeropan.BR;

public final class ItemClassroomMenuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final TextView titleView;
    /**
     * Public and read by executeBindings; assigning it directly skips the dirty bit, so the row
     * shows the new item only after something else marks the binding dirty.
     */
    public ActionItem iconData;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id table is null because none of the three slots is looked up by view id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemClassroomMenuBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemClassroomMenuBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, 0);
        this.arrowView = (ImageView) mapBindings[2];
        this.titleView = (TextView) mapBindings[1];
        this.arrowView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored and any value is cast to ActionItem, so a value of another
        // type throws ClassCastException.
        this.iconData = (ActionItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        int textColor;
        int titleStringRes;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActionItem actionItem = this.iconData;
        boolean isArrow = false;
        // 3 is 1|2: a new item or invalidate-all.
        long itemChanged = dirtyFlags & 3;
        if (itemChanged != 0) {
            ActionType actionType;
            if (actionItem != null) {
                actionType = actionItem.getActionType();
                titleStringRes = actionItem.getTitleStringRes();
            } else {
                actionType = null;
                // A null item leaves the action type null, which makes isArrow false and the title
                // resource 0.
                titleStringRes = 0;
            }
            if (actionType == ActionType.ARROW) {
                isArrow = true;
            }
            if (itemChanged != 0) {
                if (isArrow) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // ARROW rows get grey_800 and every other type gets error_500; for example, a null
            // item gives isArrow false and therefore error_500.
            textColor = ViewDataBinding.getColorFromResource(this.titleView, isArrow ? R.color.grey_800 : R.color.error_500);
        } else {
            titleStringRes = 0;
            textColor = 0;
        }
        // Same mask as itemChanged; when it fails, the zero title and colour are computed but
        // never applied.
        if ((dirtyFlags & 3) != 0) {
            ViewExtensionsKt.setVisible(this.arrowView, isArrow);
            this.titleView.setText(titleStringRes);
            this.titleView.setTextColor(textColor);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 2 falls inside mask 3, so the next pass rebinds the arrow, the title text and the
            // colour.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
