/*
 * Concrete binding for the classroom screen. It maps the inflated view tree into the base class's
 * pager, tabs, toolbar, class-name text and included timer layout, then keeps them in sync with a
 * ClassroomViewModel. setViewModel marks the model dirty. Each of four StateFlows from the model,
 * plus the included timer binding, has a listener slot whose change sets one bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock and re-reads only the flows whose
 * bits are set. It then pushes their values into the timer and name views and finally runs the
 * timer binding's own pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import classroom.parent.ClassroomViewModel;
import com.application.xeropan.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.belriria.student.model.classroom.ClassroomClass;
import kotlinx.coroutines.flow.StateFlow;
import app.content.TimerAppearance;
import app.content.TimerProgress;
import app.content.TimerTime;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function0;

public final class ClassroomFragmentBinding extends ClassroomBindingBase {

    /**
     * Describes the single include: slot 2 holds the timer_view binding nested inside slot 0, the
     * root layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 6 of the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Reused click adapter, created on the first pass with a non-null model and pointed at the
     * current model on each later pass.
     */
    private ClassroomFragmentBinding.TimerClickAction mViewModelOnTimerClickedKotlinJvmFunctionsFunction0;
    /**
     * Bits of pending work: 1 user-state flow, 2 included timer binding, 4 session flow, 8
     * classroom-class flow, 16 error flow, 32 new view model, 64 full invalidation.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        int[] includeIndexes = new int[]{2};
        int[] includeLayoutIds = new int[]{R.layout.timer_view};
        String[] includeNames = new String[]{"timer_view"};
        sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_pager, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
    }

    public ClassroomFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 7 slots, which the private constructor casts by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ClassroomFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ViewPager2) bindings[3], (TabLayout) bindings[6], (TimerViewBinding) bindings[2], (TextView) bindings[1], (MaterialToolbar) bindings[5]);
        // -1 marks everything dirty until invalidateAll below overwrites it with 64.
        this.mDirtyFlags = -1L;
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root keeps a binding tag, under R.id.dataBinding, so this binding can be found
        // again from the root view.
        this.mboundView0.setTag(null);
        this.setContainedBinding(this.timerView);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included timer layout gets the same owner, which StateFlow-backed bindings need in
        // order to collect their flows.
        this.timerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; the view model reaches this binding only through
        // setViewModel.
        return false;
    }

    @Override
    public final void setViewModel(ClassroomViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every update mask (96, 97, 100, 104, 112), so a new model re-reads all
            // four flows and rebuilds the click action.
            this.mDirtyFlags |= 32L;
        }
        super.notifyPropertyChanged(50);
        this.requestRebind();
    }

    /**
     * Handles slot 1, the included timer binding. Only fieldId 0 acts, setting bit 2. No mask in
     * executeBindings tests bit 2, so it only keeps the binding pending.
     */
    public final boolean onChangeViewModelTimerState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 3, the classroom-class flow; bit 8 drives the class-name text.
     */
    public final boolean onChangeViewModelTimerLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 0, the user-state flow; bit 1 drives the timer's state model.
     */
    public final boolean onChangeViewModelClassroom(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles slot 2, the session flow; bit 4 drives the timer's action model.
     */
    public final boolean onChangeViewModelLevel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets fresh bits for a later pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ClassroomViewModel viewModelVar = this.viewModel;
        ClassroomFragmentBinding.TimerClickAction timerClickAction;
        TimerTime viewModelErrorStateShowError;
        TimerAppearance viewModelTimerState;
        TimerProgress viewModelSessionState;
        String className;
        // 125 is bits 1, 4, 8, 16, 32 and 64. With none set, every value stays null and each view
        // setter below is skipped by its own mask.
        if ((dirtyFlags & 125L) != 0L) {
            StateFlow flow;
            if ((dirtyFlags & 97L) != 0L) {
                if (viewModelVar != null) {
                    StateFlow userStateFlow = viewModelVar.getUserState();
                    flow = userStateFlow;
                } else {
                    flow = null;
                }

                // Keeps listener slot 0 pointed at the current user-state flow. With a null model
                // the flow is null and the read value falls back to null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flow);
                if (flow != null) {
                    Object appearanceValue = flow.getValue();
                    viewModelTimerState = (TimerAppearance) appearanceValue;
                } else {
                    viewModelTimerState = null;
                }
            } else {
                viewModelTimerState = null;
            }

            if ((dirtyFlags & 100L) != 0L) {
                if (viewModelVar != null) {
                    StateFlow sessionStateFlow = viewModelVar.getSessionState();
                    flow = sessionStateFlow;
                } else {
                    flow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flow);
                if (flow != null) {
                    Object progressValue = flow.getValue();
                    viewModelSessionState = (TimerProgress) progressValue;
                } else {
                    viewModelSessionState = null;
                }
            } else {
                viewModelSessionState = null;
            }

            // The click action is built only for a non-null model; otherwise the timer receives a
            // null click handler.
            if ((dirtyFlags & 96L) != 0L && viewModelVar != null) {
                if (this.mViewModelOnTimerClickedKotlinJvmFunctionsFunction0 == null) {
                    ClassroomFragmentBinding.TimerClickAction newAction = new ClassroomFragmentBinding.TimerClickAction();
                    this.mViewModelOnTimerClickedKotlinJvmFunctionsFunction0 = newAction;
                }

                timerClickAction = this.mViewModelOnTimerClickedKotlinJvmFunctionsFunction0.withViewModel(viewModelVar);
            } else {
                timerClickAction = null;
            }

            // Example: the class flow emits, onFieldChange(3, flow, 0) sets bit 8, and the next
            // pass sees dirtyFlags 8. Only this branch and the name-text update run.
            if ((dirtyFlags & 104L) != 0L) {
                if (viewModelVar != null) {
                    StateFlow classroomClassFlow = viewModelVar.getClassroomClass();
                    flow = classroomClassFlow;
                } else {
                    flow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flow);
                ClassroomClass classroomClass;
                if (flow != null) {
                    Object classroomClassValue = flow.getValue();
                    classroomClass = (ClassroomClass) classroomClassValue;
                } else {
                    classroomClass = null;
                }

                if (classroomClass != null) {
                    className = classroomClass.getName();
                } else {
                    className = null;
                }
            } else {
                className = null;
            }

            if ((dirtyFlags & 112L) != 0L) {
                if (viewModelVar != null) {
                    StateFlow errorStateFlow = viewModelVar.getErrorState();
                    flow = errorStateFlow;
                } else {
                    flow = null;
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, flow);
                if (flow != null) {
                    Object timeValue = flow.getValue();
                    viewModelErrorStateShowError = (TimerTime) timeValue;
                } else {
                    viewModelErrorStateShowError = null;
                }
            } else {
                viewModelErrorStateShowError = null;
            }
        } else {
            viewModelErrorStateShowError = null;
            viewModelTimerState = null;
            viewModelSessionState = null;
            className = null;
            timerClickAction = null;
        }

        if ((dirtyFlags & 96L) != 0L) {
            this.timerView.setOnClick(timerClickAction);
        }

        if ((dirtyFlags & 64L) != 0L) {
            // Bit 64 comes from invalidateAll, so the timer is disabled on each full invalidation
            // and not on ordinary flow updates.
            this.timerView.setEnabled(Boolean.valueOf(false));
        }

        if ((dirtyFlags & 97L) != 0L) {
            this.timerView.setStateModel(viewModelTimerState);
        }

        if ((dirtyFlags & 100L) != 0L) {
            this.timerView.setActionModel(viewModelSessionState);
        }

        if ((dirtyFlags & 112L) != 0L) {
            this.timerView.setChipModel(viewModelErrorStateShowError);
        }

        if ((dirtyFlags & 104L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, className);
        }

        // Runs the timer binding's own pending work after its setters above, so it shows the new
        // models in the same pass.
        executeBindingsOn(this.timerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.timerView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 64 rather than OR-ing it; bit 64 is in every mask, so the next pass
            // refreshes every view, and the timer binding is invalidated as well.
            this.mDirtyFlags = 64L;
        }

        this.timerView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration (0, 2, 3, 4) or the
        // contained timer binding (1); only fieldId 0 marks a bit.
        switch (localFieldId) {
            case 0:
                StateFlow appearanceFlow = (StateFlow) object;
                return this.onChangeViewModelClassroom(fieldId);
            case 1:
                TimerViewBinding timerViewBinding = (TimerViewBinding) object;
                return this.onChangeViewModelTimerState(fieldId);
            case 2:
                StateFlow progressFlow = (StateFlow) object;
                return this.onChangeViewModelLevel(fieldId);
            case 3:
                StateFlow classroomClassFlow = (StateFlow) object;
                return this.onChangeViewModelTimerLabel(fieldId);
            case 4:
                StateFlow timeFlow = (StateFlow) object;
                boolean changed = true;
                // Slot 4 is the error flow; bit 16 drives the timer's chip model.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }
                } else {
                    changed = false;
                }

                return changed;
            default:
                return false;
        }
    }

    /**
     * Click handler given to the timer. invoke calls navigateToShop on the model last passed to
     * withViewModel and returns null as its result.
     */
    public static final class TimerClickAction implements Function0 {
        private ClassroomViewModel viewModel;

        public final ClassroomFragmentBinding.TimerClickAction withViewModel(ClassroomViewModel viewModel) {
            this.viewModel = viewModel;
            return this;
        }

        @Override
        public final Object invoke() {
            this.viewModel.navigateToShop();
            return null;
        }
    }
}
