/*
 * Binds the practice screen's tabs model to the included timer header. setTabsModel, or a change
 * in one of the three observed flows, sets bit 1 and requests a rebind. executeBindings then
 * registers the model's three StateFlows as local fields 0 to 2. It copies their current values
 * and a click callback into the header and runs the header's bindings at once. invalidateAll,
 * hasPendingBindings and setLifecycleOwner reach into the header as well, so this binding and its
 * include rebind together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.application.xeropan.R;
import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import practice.PracticeViewModel;

/**
 * Slots: 0 root, 1 the included timer_view header, 2 pager, 3 tabs, 4 content frame. Dirty bits:
 * 1 tabs model, 2 invalidateAll.
 */
public class PracticeFragmentBindingImpl extends PracticeFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root at slot 0 includes the timer_view layout at slot 1. The constructor casts that
        // slot to DialogActionBinding and passes it on as header.
        sIncludes.setIncludes(0, new String[]{"timer_view"}, new int[]{1}, new int[]{R.layout.timer_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.practice_pager, 2);
        sViewsWithIds.put(R.id.practice_tab_layout, 3);
        sViewsWithIds.put(R.id.practice_content_frame, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public PracticeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PracticeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 4 are the pager, tab layout and content frame, found through the id table
        // built above.
        super(bindingComponent, root, (ViewPager2) bindings[2], (TabLayout) bindings[3], (FrameLayout) bindings[4], (DialogActionBinding) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the header as contained in this binding, so it is driven from this binding's
        // passes.
        setContainedBinding(this.header);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The header is invalidated too, so a full pass rewrites both bindings.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the header also counts as pending here.
        return header.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setTabsModel(@Nullable PracticeViewModel vm) {
        this.tabsModel = vm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header observes with the same owner.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2: the timer's time, progress and appearance flows.
        if (localFieldId > 2 || fieldId != 0) {
            // Any other slot or field id is ignored. Returning false leaves the flags unchanged.
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, so every pass rebinds everything, whichever
        // bit caused it.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The included timer reads the tabs model's learning timer, as the expression list's does.
        PracticeViewModel vm = tabsModel;
        StateFlow<app.content.TimerTime> time = vm != null ? vm.getErrorState() : null;
        StateFlow<app.content.TimerProgress> progress = vm != null ? vm.getSessionState() : null;
        StateFlow<app.content.TimerAppearance> appearance = vm != null ? vm.getUserState() : null;
        // Each call replaces the flow observed in that slot. With a null model, null is passed and
        // the slot is left observing nothing.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, time);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, progress);
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, appearance);
        // With no model, the header gets a null click callback. Otherwise a tap calls
        // onShopClicked on the model captured in this pass and returns Unit, as the Kotlin
        // function type requires.
        header.setOnClick(vm != null ? () -> { vm.onShopClicked(); return Unit.INSTANCE; } : null);
        // Only the current values are copied here. A later emission reaches the header through
        // onFieldChange, which sets bit 1 and causes another pass.
        header.setChipModel(time != null ? time.getValue() : null);
        header.setActionModel(progress != null ? progress.getValue() : null);
        header.setStateModel(appearance != null ? appearance.getValue() : null);
        // Runs the header's pending bindings now instead of leaving them to a separate rebind.
        executeBindingsOn(header);
    }
}
