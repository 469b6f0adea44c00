/*
 * Binds a trial explainer screen made of four included explainer item bindings and an included
 * loading button. Almost all content is constant: the first bind writes fixed titles, subtitles,
 * line appearances and icons into the items and sets up the button. A later setViewModel only
 * rebuilds the button's click handler. Dirty bits are read and cleared under the instance lock.
 * Invalidation, pending checks and lifecycle owners are passed on to all five included bindings,
 * and each pass ends by running their bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.xeropan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.di.analytics.LineAppearance;
import app.di.analytics.TrialExplainerContract;
import app.model.ButtonStyle;
import app.resources.ThemedResources;

import kotlin.jvm.functions.Function0;

public final class FragmentTrialExplainerBinding extends ScreenToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    private ViewModelClickAction onContinueButtonClicked;
    // Dirty bits: 0x1-0x10 included bindings, 0x20 view model, 0x40 constant values.
    private long mDirtyFlags = -1L;
    static {
        // The array has fifteen slots: the root is 0, the two containers are 1 and 2, the included
        // bindings are 3 to 7 and the id-located views are 8 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 1's container holds the four explainer item includes in slots 3 to 6, all using the
        // same item layout.
        sIncludes.setIncludes(1,
            new String[] {"item_trial_explainer", "item_trial_explainer", "item_trial_explainer", "item_trial_explainer"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.item_trial_explainer, R.layout.item_trial_explainer, R.layout.item_trial_explainer, R.layout.item_trial_explainer});
        // Slot 2's container holds the loading button include in slot 7.
        sIncludes.setIncludes(2,
            new String[] {"loading_button"},
            new int[] {7},
            new int[] {R.layout.loading_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.scroll_container, 10);
        sViewsWithIds.put(R.id.top_background, 11);
        sViewsWithIds.put(com.appsflyer.R.id.title, 12);
        sViewsWithIds.put(R.id.download_app_center, 13);
        sViewsWithIds.put(R.id.no_charge_label, 14);
    }

    public FragmentTrialExplainerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTrialExplainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order, so slot
        // 6 comes after the toolbar in slot 9.
        super(bindingComponent, root
            , (AppBarLayout) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (LoadingButtonBinding) bindings[7]
            , (ItemTrialExplainerBinding) bindings[3]
            , (ItemTrialExplainerBinding) bindings[4]
            , (ItemTrialExplainerBinding) bindings[5]
            , (NestedScrollView) bindings[10]
            , (MaterialToolbar) bindings[9]
            , (ItemTrialExplainerBinding) bindings[6]
            );
        this.downloadAppPanel.setTag(null);
        // Registers each included binding as contained by this one, so a rebind requested by the
        // child is routed to this binding.
        setContainedBinding(this.navigateButtonLayout);
        setContainedBinding(this.firstItem);
        // The root and content containers are kept privately. They are held only to have their
        // binding tags cleared.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        setContainedBinding(this.fourthItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the constants bit is set, yet executeBindings tests 0x60 for the click
                // handler, so a full invalidation also rebuilds that handler.
                mDirtyFlags = 0x40L;
        }
        // Each included binding is also invalidated, so it redraws when executeBindingsOn runs it
        // at the end of the next pass.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        fourthItem.invalidateAll();
        navigateButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        if (navigateButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public final void setViewModel(TrialExplainerContract ViewModel) {
        // Marks only the view model bit, so the next pass rebuilds the click handler but leaves
        // the constant texts and icons alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
        fourthItem.setLifecycleOwner(lifecycleOwner);
        navigateButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem(fieldId);
            case 1 :
                return onChangeLoadingButton(fieldId);
            case 2 :
                return onChangeSecondItem(fieldId);
            case 3 :
                return onChangeThirdItem(fieldId);
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Each of the four handlers below sets only its own bit, and only for field id 0.
     */
    public final boolean onChangeFirstItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingButton(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThirdItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a change made during this pass
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrialExplainerContract viewModel = this.mViewModel;
        ViewModelClickAction viewModelOnContinueButtonClicked = null;

        // The handler is needed on the first bind (0x40) or after a new view model (0x20), but
        // only when a view model is set. Otherwise the local value stays null.
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
            // One handler instance is created lazily and reused, with setValue just repointing it
            // at the current view model and returning it.
            if (onContinueButtonClicked == null) {
                onContinueButtonClicked = new ViewModelClickAction();
            }
            viewModelOnContinueButtonClicked = onContinueButtonClicked.setValue(viewModel);
        }
        // Example: the first bind has flags 0x40, so this block runs once with the fixed button
        // state, texts, line appearances and icons. A later setViewModel gives flags 0x20 and
        // skips it.
        if ((dirtyFlags & 0x40L) != 0) {
            this.navigateButtonLayout.setEnabled(Boolean.TRUE);
            this.navigateButtonLayout.setLoading(Boolean.FALSE);
            this.navigateButtonLayout.setText(getRoot().getResources().getString(R.string.continue_button_label));
            this.navigateButtonLayout.setActionHandler(ButtonStyle.PRIMARY);
            // Each item gets two line appearances. Only the first item's secondary one is START
            // and only the fourth item's primary one is END.
            this.firstItem.setPrimaryImage(LineAppearance.MIDDLE_FILLED);
            this.firstItem.setSubtitle(getRoot().getResources().getString(R.string.trial_explainer_item_download_app_description));
            this.firstItem.setTitle(getRoot().getResources().getString(R.string.trial_explainer_item_download_app_title));
            this.firstItem.setSecondaryImage(LineAppearance.START);
            this.firstItem.setBackground(ThemedResources.loadDrawable(getRoot().getContext(), R.drawable.ic_trial_explainer_checkmark));
            this.secondItem.setPrimaryImage(LineAppearance.MIDDLE_UNFILLED);
            this.secondItem.setSubtitle(getRoot().getResources().getString(R.string.trial_explainer_item_what_happens_now_description));
            this.secondItem.setTitle(getRoot().getResources().getString(R.string.trial_explainer_item_what_happens_now_title));
            this.secondItem.setSecondaryImage(LineAppearance.MIDDLE_FILLED);
            this.secondItem.setBackground(ThemedResources.loadDrawable(getRoot().getContext(), R.drawable.ic_trial_explainer_rocket));
            this.thirdItem.setPrimaryImage(LineAppearance.MIDDLE_UNFILLED);
            this.thirdItem.setSubtitle(getRoot().getResources().getString(R.string.trial_explainer_item_reminder_description));
            this.thirdItem.setTitle(getRoot().getResources().getString(R.string.trial_explainer_item_reminder_title));
            this.thirdItem.setSecondaryImage(LineAppearance.MIDDLE_UNFILLED);
            this.thirdItem.setBackground(ThemedResources.loadDrawable(getRoot().getContext(), R.drawable.ic_trial_explainer_bell));
            this.fourthItem.setPrimaryImage(LineAppearance.END);
            this.fourthItem.setSubtitle(getRoot().getResources().getString(R.string.trial_explainer_item_trial_expires_description));
            this.fourthItem.setTitle(getRoot().getResources().getString(R.string.trial_explainer_item_trial_expires_title));
            this.fourthItem.setSecondaryImage(LineAppearance.MIDDLE_UNFILLED);
            this.fourthItem.setBackground(ThemedResources.loadDrawable(getRoot().getContext(), R.drawable.ic_trial_explainer_crown));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // With no view model this passes null in place of a handler.
            this.navigateButtonLayout.setClickListener(viewModelOnContinueButtonClicked);
        }
        // Included bindings run last, so they bind the values set on them above within this same
        // pass.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(fourthItem);
        executeBindingsOn(navigateButtonLayout);
    }
    /**
     * Adapts the view model to a no-argument function for the button: invoke calls onShopClicked
     * on the view model last set and returns null.
     */
    public static final class ViewModelClickAction implements Function0{
        private TrialExplainerContract value;
        public final ViewModelClickAction setValue(TrialExplainerContract value) {
            this.value = value;
            return this;
        }

        @Override
        public final Object invoke() {
            // value is set before the handler is handed out, because executeBindings only creates
            // the handler when a view model exists.
            this.value.onShopClicked();
            return null;        }
    }
}
