/*
 * Binds a layout with a progress indicator, a toolbar and a fragment container, and keeps the
 * indicator in step with a StateFlow of FlowProgress taken from the view model. executeBindings
 * fetches the flow, registers it in observable slot 0, reads its current value and hands it to
 * setFlowProgress. Later emissions reach onFieldChange for slot 0, which marks bit 0x1 and leads
 * to another pass. Bit 0x2 marks a new view model, and bit 0x4 is the invalidate-all bit set at
 * construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;

import app.onboarding.OnboardingItemContainerView;
import app.ui.bindings.LessonBindingCallsKt;

import com.application.xeropan.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlinx.coroutines.flow.StateFlow;
import app.lesson.FlowProgress;

public final class FragmentOnboardingItemsContainerBinding extends LinearProgressToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The progress bar in slot 1 is found by its binding tag, so only slots 2 and 3 are mapped
        // by id.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentOnboardingItemsContainerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentOnboardingItemsContainerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (LinearProgressIndicator) bindings[1]
            , (MaterialToolbar) bindings[2]
            );
        final FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The progress bar carried a binding tag because it is written from data; that tag is
        // cleared like the root's.
        this.progressBar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setViewModel(OnboardingItemContainerView viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that a variable changed, then schedules the
        // pass.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // executeBindings registers slot 0 and no other slot, so the cast to StateFlow
                // holds.
                return onChangeViewModelFlowProgress((StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlowProgress(StateFlow viewModelFlowProgress, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and asks for a rebind; any other id returns false and is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingItemContainerView viewModel = mViewModel;
        StateFlow<FlowProgress> viewModelFlowProgress = null;
        FlowProgress viewModelFlowProgress1 = null;

        // Mask 0x7 covers all three bits. For example, after construction (0x4) and setViewModel
        // (0x2) the flags are 0x6, so this block runs once for both.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelFlowProgress = viewModel.getStateFlow();
                }
                // Passing a null flow drops any earlier registration in slot 0, so a removed view
                // model stops further updates.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelFlowProgress);

                if (viewModelFlowProgress != null) {
                    viewModelFlowProgress1 = viewModelFlowProgress.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on the same mask, so a null view model or a null flow passes null progress to
            // the indicator.
            LessonBindingCallsKt.setFlowProgress(this.progressBar, viewModelFlowProgress1);
        }
    }
}
