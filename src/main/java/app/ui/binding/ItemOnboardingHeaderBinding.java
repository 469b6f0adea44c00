/*
 * Binds an onboarding header item: two divider views get background drawables and a text view gets
 * a string resource, all taken from the item as integer resource ids. setVariable accepts only the
 * model, marks bit 0x1 and schedules a rebind. executeBindings reads the three ids under mask 0x3
 * and applies them in one pass. No fields are observed, so the header refreshes only when the
 * model is set again or the binding is invalidated.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.application.xeropan.R;
import com.application.xeropan.BR;

public final class ItemOnboardingHeaderBinding extends DividerTitleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The gradient background and the icon container are found by id into slots 4 and 5; slots 1
     * to 3 are the dividers and the title, found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_gradient_bg, 4);
        sViewsWithIds.put(R.id.illustration_icon_container, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ItemOnboardingHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOnboardingHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.leftDivider.setTag(null);
        this.rightDivider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false, so the caller knows nothing
        // was stored.
        if (BR.model == variableId) {
            this.mViewModel = (feature.onboarding.items.TitledHeaderItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three ints start at 0 and stay 0 when the model is null, so in that case zero is
        // what the views receive.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitleRes1 = 0;
        feature.onboarding.items.TitledHeaderItem viewModel = this.mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTitleRes = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIconRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitleRes = viewModel.getTitle();
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIconRes = viewModel.getIcon();
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitleRes1 = viewModel.getHeader();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The header resource goes to the left divider, and the icon resource goes to the
            // right divider.
            app.ui.bindings.ViewExtensionsKt.setBackgroundDrawableRes(this.leftDivider, androidxDatabindingViewDataBindingSafeUnboxViewModelTitleRes1);
            app.ui.bindings.ViewExtensionsKt.setBackgroundDrawableRes(this.rightDivider, androidxDatabindingViewDataBindingSafeUnboxViewModelIconRes);
            // This overload of setText takes a string resource id, so the title value has to be a
            // resource id, not raw text.
            this.titleText.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelTitleRes);
        }
    }
}
