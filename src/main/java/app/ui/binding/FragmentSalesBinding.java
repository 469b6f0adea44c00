/*
 * Connects the sales screen's views to a SalesView model. setDetailsData stores the model and
 * marks bit 0x8, and flow emissions reach onFieldChange and mark their own bits. requestRebind
 * then leads to executeBindings, which refreshes only the views whose masks match the collected
 * bits. The salesInfo and isPurchasing StateFlows are re-registered in slots 1 and 2 whenever the
 * model or the full-rebind bit is set. All bound values end on the included loading button and two
 * parent TextViews, while the nested bindings only wrap sub-views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.application.xeropan.R;
import com.belriria.student.model.billing.sales.SalesInfo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import app.di.purchase.SalesView;
import app.model.ButtonStyle;
import app.ui.bindings.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds the sales screen (fragment_sales) to its SalesView. Slot 0 is the root; 1-25 are tagged
 * views (binding_1 .. binding_25) and 26 is the included loading_button, the call-to-action. The
 * header, the image block, the five rows, the four values and the toolbar action are plain
 * sub-views of this layout, each held by a small binding of its base type (no variables).
 * The title is set by subscribeToTitle. Dirty bits: 0x1 button binding, 0x2 salesInfo flow,
 * 0x4 isPurchasing flow, 0x8 detailsData, 0x10 full rebind.
 */
public final class FragmentSalesBinding extends ScrollableHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 27 to match the array length passed to mapBindings, so slot 26 exists for the
        // included button.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The button is included inside the content layout, slot 4.
        sIncludes.setIncludes(4, new String[] {"loading_button"}, new int[] {26}, new int[] {R.layout.loading_button});
        // Null because every view here is found through its binding tag, none by id alone.
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Created lazily on the first pass that has a model, then reused with its target replaced, so
     * rebinding does not allocate a new listener.
     */
    private BuyClickAction buyClickAction;
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;

    public FragmentSalesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 27-slot array from the tagged views and the include description; the
        // private constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentSalesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so their order must match the parent constructor's parameters.
        // Swapping two entries of the same type, such as two TextViews, would compile yet bind the
        // wrong views. Sub-views are wrapped in fresh bindings here instead of being taken from
        // the array.
        super(bindingComponent, root,
            new SalesHeaderBinding(bindingComponent, (View) bindings[5]),
            (AppBarLayout) bindings[1],
            (LoadingButtonBinding) bindings[26],
            (ConstraintLayout) bindings[4],
            (TextView) bindings[10],
            new SalesRowBinding(bindingComponent, (View) bindings[16]),
            new SalesRowBinding(bindingComponent, (View) bindings[17]),
            new SalesValueBinding(bindingComponent, (View) bindings[21]),
            new SalesRowBinding(bindingComponent, (View) bindings[18]),
            new SalesImageBinding(bindingComponent, (View) bindings[6], (ShimmerFrameLayout) bindings[7],
                (ShapeableImageView) bindings[8], (ImageView) bindings[9]),
            new SalesValueBinding(bindingComponent, (View) bindings[22]),
            (NestedScrollView) bindings[3],
            new SalesValueBinding(bindingComponent, (View) bindings[23]),
            (TextView) bindings[11],
            new SalesValueBinding(bindingComponent, (View) bindings[24]),
            (TextView) bindings[12],
            new SalesRowBinding(bindingComponent, (View) bindings[19]),
            (TextView) bindings[13],
            new SalesRowBinding(bindingComponent, (View) bindings[20]),
            (TextView) bindings[14],
            (MaterialToolbar) bindings[2],
            new SalesToolbarActionBinding(bindingComponent, (View) bindings[25]),
            (TextView) bindings[15]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stops at 25 because slot 26 holds the button's binding, not a View, and the cast would
        // throw.
        for (int i = 1; i < 26; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setContainedBinding(this.actionBinding);
        setRootTag(root);
        // Runs last, after every field is set, because it touches actionBinding and requests the
        // first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x10 is in every mask of executeBindings, so other pending
            // bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        // The button keeps its own flags, so it has to be invalidated separately.
        actionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button also counts, so anything waiting for idle waits for
        // it too.
        return actionBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setDetailsData(SalesView detailsData) {
        this.mDetailsData = detailsData;
        synchronized (this) {
            // Every mask in executeBindings contains 0x8, so a new model re-registers both flows,
            // re-reads their values and rebuilds the click action.
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the included button, 1 the salesInfo flow and 2 the isPurchasing flow.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            // Other fields of the observed objects, and unknown slots, are ignored and cause no
            // rebind.
            return false;
        }
        synchronized (this) {
            // Example: an isPurchasing emission arrives as slot 2 and sets 1 << 2 = 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so bits set meanwhile by a setter or an
        // emission survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SalesView detailsData = this.mDetailsData;
        SalesInfo info = null;
        Boolean purchasing = null;
        BuyClickAction onBuy = null;
        // 0x1a is 0x10 | 0x8 | 0x2, meaning a full rebind, a new model or a salesInfo emission.
        if ((dirtyFlags & 0x1aL) != 0) {
            StateFlow<SalesInfo> salesInfo = detailsData != null ? detailsData.getSalesInfo() : null;
            // Moves the observer in slot 1 to the current model's flow. With a null model the slot
            // is cleared and info stays null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, salesInfo);
            info = salesInfo != null ? salesInfo.getValue() : null;
        }
        // 0x1c adds the isPurchasing bit 0x4 to the full-rebind and model bits.
        if ((dirtyFlags & 0x1cL) != 0) {
            StateFlow<Boolean> isPurchasing = detailsData != null ? detailsData.isPurchasing() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, isPurchasing);
            purchasing = isPurchasing != null ? isPurchasing.getValue() : null;
        }
        // With a null model onBuy stays null, so the listener set below is cleared instead of
        // pointing at an old model.
        if ((dirtyFlags & 0x18L) != 0 && detailsData != null) {
            if (buyClickAction == null) {
                buyClickAction = new BuyClickAction();
            }
            onBuy = buyClickAction.setValue(detailsData);
        }
        // Example: a salesInfo emission sets only 0x2, so this block and the registration above
        // run, while the loading state and click listener are left as they were.
        if ((dirtyFlags & 0x1aL) != 0) {
            String trialText = info != null ? info.getTrialText() : null;
            TextViewBindingAdapter.setText(this.subtitleView, info != null ? info.getDescription() : null);
            TextViewBindingAdapter.setText(this.captionView, trialText);
            // trialText is read once and used both for the caption's text and for its visibility
            // call.
            ViewExtensionsKt.setVisibleIfNotNull(this.captionView, trialText);
            this.actionBinding.setText(info != null ? info.getCtaTitle() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // On the loading button, setLoading drives the progress animation.
            this.actionBinding.setLoading(purchasing);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs whenever the model may have changed, so the listener follows the current model
            // or is removed.
            this.actionBinding.setClickListener(onBuy);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // These values are constants, so they are written only on a full rebind.
            this.actionBinding.setEnabled(Boolean.TRUE);
            this.actionBinding.setActionHandler(ButtonStyle.PRIMARY);
        }
        // Flushes the button's pending bindings now, so the values set above appear in this same
        // pass.
        executeBindingsOn(this.actionBinding);
    }

    /** Forwards the call-to-action click to onBecomeProButtonClicked on the current SalesView. */
    public static final class BuyClickAction implements Function0<Unit> {
        /**
         * Set by setValue before the action is attached; executeBindings only calls setValue with
         * a non-null model.
         */
        private SalesView value;

        public BuyClickAction setValue(SalesView value) {
            this.value = value;
            return this;
        }

        @Override
        public Unit invoke() {
            // Reads the field at click time, so a later setValue redirects clicks without
            // re-attaching the listener.
            this.value.onBecomeProButtonClicked();
            return Unit.INSTANCE;
        }
    }

    /** The header block; it binds nothing itself (its colour follows the scroll). */
    static final class SalesHeaderBinding extends ViewBindingBase {
        SalesHeaderBinding(DataBindingComponent bindingComponent, View root) {
            super(0, root, bindingComponent);
        }

        /**
         * With nothing to bind, all overrides are empty and hasPendingBindings returns false, so
         * these bindings never hold back the parent's idle check.
         */
        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override public boolean setVariable(int variableId, Object variable) { return false; }
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
        @Override protected void executeBindings() { }
    }

    /** The header image with its shimmer placeholder; loaded by the fragment. */
    static final class SalesImageBinding extends ImageShimmerItemBinding {
        SalesImageBinding(DataBindingComponent bindingComponent, View root, ShimmerFrameLayout shimmerLayout,
                ShapeableImageView image, ImageView placeholderIcon) {
            super(bindingComponent, root, 0, shimmerLayout, image, placeholderIcon);
        }

        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override public boolean setVariable(int variableId, Object variable) { return false; }
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
        @Override protected void executeBindings() { }
    }

    /** One of the five rows; no bound values. */
    static final class SalesRowBinding extends ScrollableItemBinding {
        SalesRowBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
        }

        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override public boolean setVariable(int variableId, Object variable) { return false; }
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
        @Override protected void executeBindings() { }
    }

    /** One of the four value blocks; no bound values. */
    static final class SalesValueBinding extends DetailValueBinding {
        SalesValueBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
        }

        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override public boolean setVariable(int variableId, Object variable) { return false; }
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
        @Override protected void executeBindings() { }
    }

    /** The toolbar action block; no bound values. */
    static final class SalesToolbarActionBinding extends ToolbarActionBinding {
        SalesToolbarActionBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
        }

        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override public boolean setVariable(int variableId, Object variable) { return false; }
        @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
        @Override protected void executeBindings() { }
    }
}
