/*
 * Binds a practice screen's included timer view to a PracticeViewModel, while the tab layout, its
 * container and the pager are only looked up. Three StateFlows from the view model, for
 * appearance, progress and time, are registered as observed fields 0, 2 and 3. Each emission lands
 * in onFieldChange and sets that field's bit, and the rebind that follows refreshes only the timer
 * property fed by that flow. A new view model or a full rebind re-reads all three flows and
 * rewires the timer click handler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.application.xeropan.R;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.StateFlow;
import practice.PracticeViewModel;
import app.content.TimerAppearance;
import app.content.TimerProgress;
import app.content.TimerTime;

public final class TabbedTimerBinding extends PracticeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Reused across rebinds; each one points it at the current view model.
     */
    private TimerClickAction mViewModelOnTimerClickedKotlinJvmFunctionsFunction0;
    /**
     * Bits: 0x1, 0x2, 0x4 and 0x8 come from onFieldChange for fields 0 to 3, 0x10 marks a new view
     * model and 0x20 a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Also passes the owner to the included timer view binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        timerView.setLifecycleOwner(owner);
    }

    /**
     * Always returns false; the view model is set only through setViewModel.
     */
    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        return false;
    }

    public TabbedTimerBinding(DataBindingComponent component, @NonNull View view) {
        // Five slots: the root at 0, the timer include at 1, the tab container at 2, the tab
        // layout at 3 and the pager at 4. The super call receives them in reverse order.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    // Receives the views and included bindings mapped once by the public constructor.
    private TabbedTimerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ViewPager2) bindings[4], (TabLayout) bindings[3], (FrameLayout) bindings[2], (TimerViewBinding) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.timerView);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setViewModel(PracticeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    /**
     * Field ids match the registration ids used in executeBindings: 0 for appearance, 2 for
     * progress and 3 for time. Each sets bit 1 shifted left by the id when the change id is 0; any
     * other change id or field id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        switch (localFieldId) {
            case 0:
                return markDirtySlot0(i);
            case 1:
                return markDirtySlot1(i);
            case 2:
                return markDirtySlot2(i);
            case 3:
                if (i != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            default:
                return false;
        }
    }

    public final boolean markDirtySlot0(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean markDirtySlot1(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean markDirtySlot2(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PracticeViewModel viewModel = this.viewModel;
        TimerTime time = null;
        TimerAppearance appearance;
        TimerProgress progress;
        TimerClickAction mViewModelOnTimerClickedKotlinJvmFunctionsFunction0;
        // 0x3d is the union of the appearance (0x31), progress (0x34), time (0x38) and click
        // (0x30) masks. Each mask is its flow's field bit plus the view model bit 0x10 and the
        // full bit 0x20.
        if ((0x3dL & mDirtyFlags) != 0L) {
            // For example, an appearance emission sets only 0x1, which matches 0x31 but not 0x34,
            // 0x38 or 0x30, so only the appearance is re-read and only setAppearance runs below.
            if ((mDirtyFlags & 0x31L) != 0L) {
                StateFlow<TimerAppearance> flow;
                if (viewModel != null) {
                    flow = viewModel.getTimerAppearance();
                } else {
                    flow = null;
                }
                // Registering again under field 0 replaces the flow observed there, so a new view
                // model's flow takes over; the current value is then read for this pass.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flow);
                if (flow != null) {
                    appearance = flow.getValue();
                } else {
                    appearance = null;
                }
            } else {
                appearance = null;
            }
            if ((mDirtyFlags & 0x34L) != 0L) {
                StateFlow<TimerProgress> flow;
                if (viewModel != null) {
                    flow = viewModel.getTimerProgress();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flow);
                if (flow != null) {
                    progress = flow.getValue();
                } else {
                    progress = null;
                }
            } else {
                progress = null;
            }
            // The click action is rebuilt only for a new view model or a full rebind. With no view
            // model it is null, and the timer's click handler is cleared below.
            if ((mDirtyFlags & 0x30L) != 0L && viewModel != null) {
                mViewModelOnTimerClickedKotlinJvmFunctionsFunction0 = this.mViewModelOnTimerClickedKotlinJvmFunctionsFunction0;
                if (mViewModelOnTimerClickedKotlinJvmFunctionsFunction0 == null) {
                    mViewModelOnTimerClickedKotlinJvmFunctionsFunction0 = new TimerClickAction();
                    this.mViewModelOnTimerClickedKotlinJvmFunctionsFunction0 = mViewModelOnTimerClickedKotlinJvmFunctionsFunction0;
                }
                mViewModelOnTimerClickedKotlinJvmFunctionsFunction0.withValue(viewModel);
            } else {
                mViewModelOnTimerClickedKotlinJvmFunctionsFunction0 = null;
            }
            if ((mDirtyFlags & 0x38L) != 0L) {
                StateFlow<TimerTime> flow;
                if (viewModel != null) {
                    flow = viewModel.getTimerTime();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flow);
                if (flow != null) {
                    time = flow.getValue();
                }
            }
        } else {
            time = null;
            appearance = null;
            progress = null;
            mViewModelOnTimerClickedKotlinJvmFunctionsFunction0 = null;
        }
        if ((0x30L & mDirtyFlags) != 0L) {
            timerView.setOnTimerClicked(mViewModelOnTimerClickedKotlinJvmFunctionsFunction0);
        }
        // The timer is set inactive only on a full rebind; a new view model alone does not change
        // it.
        if ((0x20L & mDirtyFlags) != 0L) {
            timerView.setActive(Boolean.FALSE);
        }
        if ((mDirtyFlags & 0x31L) != 0L) {
            timerView.setAppearance(appearance);
        }
        if ((0x34L & mDirtyFlags) != 0L) {
            timerView.setProgress(progress);
        }
        if ((mDirtyFlags & 0x38L) != 0L) {
            timerView.setTime(time);
        }
        executeBindingsOn(timerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (timerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only the full bit 0x20, which every mask in executeBindings contains, so every timer
     * property, the click handler and all three flow registrations are redone.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        timerView.invalidateAll();
        requestRebind();
    }

    // Exposes the view model's timer click handler as a Function0 for the timer view.
    public static final class TimerClickAction implements Function0 {
        private PracticeViewModel value;

        public final TimerClickAction withValue(PracticeViewModel value) {
            this.value = value;
            return this;
        }

        /**
         * Forwards the timer click to the view model and returns null as the Function0 result.
         * executeBindings hands this action out only after withValue with a non-null view model.
         */
        @Override
        public final Object invoke() {
            value.onTimerClicked();
            return null;
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] layouts = new String[]{"timer_view"};
        sIncludes.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.timer_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout_container, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.fragment_pager, 4);
    }
}
