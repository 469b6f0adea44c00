/*
 * Binds the study plan screen to a StudyPlanViewModel. The constructor maps fourteen view slots,
 * including seven included item layouts and a loading button, and registers each included binding
 * with this one. Setting the view model, or an emission from one of the observed StateFlows, sets
 * bits in dirtyFlags and requests a rebind. executeBindings then reads and clears those bits under
 * the lock and pushes only the affected values into the header, the level image and the start
 * button. Every included binding is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.application.xeropan.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;

import app.model.ButtonStyle;
import kotlinx.coroutines.flow.StateFlow;
import progress.CurrentLevelInfoDto;
import feature.onboarding.items.Level;
import app.studyplan.StudyPlanViewModel;

public final class FragmentStudyPlanBinding extends ScrollableFormBinding  {

    /**
     * Fourteen slots, matching the count passed to mapBindings in the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray viewsWithIds;
    static {
        String[] includeLayouts21 = new String[7];
        includeLayouts21[0] = "header_study_plan";
        includeLayouts21[1] = "item_study_plan";
        includeLayouts21[2] = "item_study_plan";
        includeLayouts21[3] = "item_study_plan";
        includeLayouts21[4] = "item_study_plan";
        includeLayouts21[5] = "item_study_plan";
        includeLayouts21[6] = "footer_study_plan";
        // The seven includes under slot 1 fill slots 3 to 9 in order: the header goes into 3, the
        // five item layouts into 4 to 8, and the footer into 9.
        includes.setIncludes(1, includeLayouts21, new int[]{3, 4, 5, 6, 7, 8, 9}, new int[]{R.layout.header_study_plan, R.layout.item_study_plan, R.layout.item_study_plan, R.layout.item_study_plan, R.layout.item_study_plan, R.layout.item_study_plan, R.layout.footer_study_plan});
        String[] includeLayouts11 = new String[1];
        includeLayouts11[0] = "loading_button";
        // The loading button included under slot 2 fills slot 10.
        includes.setIncludes(2, includeLayouts11, new int[]{10}, new int[]{R.layout.loading_button});
        viewsWithIds = new SparseIntArray();
        // The views with these ids fill slots 11 to 13; the constructor casts slot 13 to a
        // TextView but does not keep it.
        viewsWithIds.put(R.id.scroll_view, 11);
        viewsWithIds.put(R.id.card, 12);
        viewsWithIds.put(R.id.header, 13);
    }
    // Click handler reused across rebinds; forwards to the current view model
    private ViewModelClickAction startStudyBtnAction;
    /**
     * Bit layout as used below: 0x1 to 0x200 are local fields 0 to 9, 0x400 is field 10, 0x800 is
     * the view model and 0x1000 is a full refresh. The field starts at -1, but the constructor's
     * invalidateAll overwrites it with 0x1000.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout relativeLayout;
    @NonNull
    private final LinearLayout linearLayout;

    public FragmentStudyPlanBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, viewsWithIds));
    }

    private FragmentStudyPlanBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives the slots in its own parameter order rather than slot order; for
        // example, slot 8 is passed fourth and slot 4 fifth. Changing the include list therefore
        // means rechecking both these casts and their positions.
        super(bindingComponent, view, (ShapeableImageBaseBinding) bindings[3], (ConstraintLayout) bindings[2], (MaterialCardView) bindings[12], (ImageTitleBinding) bindings[8], (ImageTitleBinding) bindings[4], (ImageTextBinding) bindings[9], (ImageTitleBinding) bindings[7], (ImageTitleBinding) bindings[5], (ScrollView) bindings[11], (LottieTextBinding) bindings[10], (ImageTitleBinding) bindings[6]);
        TextView headerTitle = (TextView) bindings[13];
        // All eight included bindings are registered as contained bindings of this one,
        // interleaved with clearing the tags on the plain layouts.
        setContainedBinding(this.headerView);
        // The tags used to locate views during mapping are cleared once the views are held.
        this.containerLayout.setTag(null);
        setContainedBinding(this.firstField);
        setContainedBinding(this.secondField);
        setContainedBinding(this.spinnerField);
        setContainedBinding(this.thirdField);
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setContainedBinding(this.fourthField);
        setContainedBinding(this.loadingButton);
        setContainedBinding(this.fifthField);
        // Storing this binding on the root view lets the root be mapped back to its binding;
        // invalidateAll then schedules the first full bind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is also handed to all eight included bindings, so their lifecycle-aware
        // observation matches this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.secondField.setLifecycleOwner(lifecycleOwner);
        this.fourthField.setLifecycleOwner(lifecycleOwner);
        this.fifthField.setLifecycleOwner(lifecycleOwner);
        this.thirdField.setLifecycleOwner(lifecycleOwner);
        this.firstField.setLifecycleOwner(lifecycleOwner);
        this.spinnerField.setLifecycleOwner(lifecycleOwner);
        this.loadingButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Always returns false, because the view model is set only through setViewModel and never
        // by variable id.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one dirty bit, which is set only when fieldId is 0. Ids 0 to
        // 9 go through the helpers below (bits 0x1 to 0x200), id 10 sets 0x400 inline, and any
        // other id reports no change.
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelData(fieldId);
            }
            case 1: {
                return onChangeViewModelLoading(fieldId);
            }
            case 2: {
                // Field 2 is the current-level StateFlow registered in executeBindings, and its
                // bit 0x4 reruns the level reads. Field 3 is the level-info flow, and its bit 0x8
                // reruns the header image read.
                return onChangeProgress(fieldId);
            }
            case 3: {
                return onChangeItemCount(fieldId);
            }
            case 4: {
                return onChangeHeaderSubtitle(fieldId);
            }
            case 5: {
                return onChangeHeaderTitle(fieldId);
            }
            case 6: {
                return onChangeItemState(fieldId);
            }
            case 7: {
                return onChangeStartStudyState(fieldId);
            }
            case 8: {
                return onChangeButtonState(fieldId);
            }
            // Field 9 is the animation-finished flow; its bit 0x200 is part of the 0x1a00 mask
            // that rebinds the button's enabled state.
            case 9: {
                return onChangeButtonLabel(fieldId);
            }
            case 10: {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x400L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    /**
     * Returns true only for fieldId 0, which marks the whole observed value as changed, and
     * ignores every other id. The nine helpers below follow the same pattern, each with its own
     * bit.
     */
    public final boolean onChangeViewModelData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStartStudyState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so only the full-refresh bit remains set. Every mask
                // in executeBindings includes 0x1000, so the next pass recomputes everything.
                dirtyFlags = 0x1000L;
        }
        // Each included binding is invalidated too, so its views are also fully rebound in the
        // next pass.
        this.headerView.invalidateAll();
        this.secondField.invalidateAll();
        this.fourthField.invalidateAll();
        this.fifthField.invalidateAll();
        this.thirdField.invalidateAll();
        this.firstField.invalidateAll();
        this.spinnerField.invalidateAll();
        this.loadingButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if it has dirty bits of its own or if any included binding
            // has pending work; the lock is released before the included bindings are asked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        if (this.secondField.hasPendingBindings()) {
            return true;
        }
        if (this.fourthField.hasPendingBindings()) {
            return true;
        }
        if (this.fifthField.hasPendingBindings()) {
            return true;
        }
        if (this.thirdField.hasPendingBindings()) {
            return true;
        }
        if (this.firstField.hasPendingBindings()) {
            return true;
        }
        if (this.spinnerField.hasPendingBindings()) {
            return true;
        }
        if (this.loadingButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(StudyPlanViewModel viewModel) {
        // Bit 0x800 appears in every view-model mask, so executeBindings rereads the click target,
        // the current level, the level info and the animation flag.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StudyPlanViewModel viewModel = this.viewModel;
        Boolean viewModelAnimationFinishedGetValue = null;
        ViewModelClickAction startStudyBtnAction = null;
        Level viewModelCurrentLevelGetValue = null;
        String sectionItemImageUrl = null;

        // 0x1a0c is the union of the four masks tested inside, so the view-model reads are skipped
        // entirely when only unrelated bits such as 0x1 or 0x400 are set.
        if ((dirtyFlags & 0x1a0cL) != 0) {
            // With a null view model, nothing is created and the local stays null, so the button's
            // click listener is later set to null even though the cached handler is kept.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                startStudyBtnAction = this.startStudyBtnAction;
                if (startStudyBtnAction == null) {
                    startStudyBtnAction = new ViewModelClickAction();
                    this.startStudyBtnAction = startStudyBtnAction;
                }
                startStudyBtnAction.setValue(viewModel);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                StateFlow<Level> viewModelCurrentLevel = null;
                if (viewModel != null) {
                    viewModelCurrentLevel = viewModel.getCurrentLevel();
                }
                // Each pass re-registers local field id 2 against the current view model's flow,
                // and passing null drops any earlier registration. Later emissions come back
                // through onFieldChange case 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCurrentLevel);
                if (viewModelCurrentLevel != null) {
                    viewModelCurrentLevelGetValue = viewModelCurrentLevel.getValue();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                StateFlow<CurrentLevelInfoDto> viewModelCurrentSectionItem = null;
                if (viewModel != null) {
                    // read viewModel.currentSectionItem
                    viewModelCurrentSectionItem = viewModel.getLevelInfo();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCurrentSectionItem);
                CurrentLevelInfoDto viewModelCurrentSectionItemGetValue = null;
                if (viewModelCurrentSectionItem != null) {
                    // read viewModel.currentSectionItem.getValue()
                    viewModelCurrentSectionItemGetValue = viewModelCurrentSectionItem.getValue();
                }
                if (viewModelCurrentSectionItemGetValue != null) {
                    // Only the flow's value is null-checked here, so the nested level info and HUD
                    // objects must be present whenever that value is non-null.
                    sectionItemImageUrl = viewModelCurrentSectionItemGetValue.getCurrentLevelInfoDto().getIslandHudDto().getLevelDisplayName();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                StateFlow<Boolean> viewModelAnimationFinished = null;
                if (viewModel != null) {
                    // read viewModel.animationFinished
                    viewModelAnimationFinished = viewModel.isAnimationFinished();
                }
                // Field id 9 ties this flow to onChangeButtonLabel, whose bit 0x200 is in the
                // 0x1a00 mask, so each emission updates the button's enabled state.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelAnimationFinished);
                if (viewModelAnimationFinished != null) {
                    // read viewModel.animationFinished.getValue()
                    viewModelAnimationFinishedGetValue = viewModelAnimationFinished.getValue();
                }
            }
        }
        // When the view model or a flow value is null, the collected locals stay null and null is
        // passed to these setters.
        if ((dirtyFlags & 0x1808L) != 0) {
            this.headerView.setImageUrl(sectionItemImageUrl);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.headerView.setItem(viewModelCurrentLevelGetValue);
            this.spinnerField.setImageSource(viewModelCurrentLevelGetValue);
        }
        // Labels and the button's loading state, text and style are set only on a full refresh;
        // nothing else here changes them.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.firstField.setLabel(getRoot().getResources().getString(R.string.study_plan_chat_bot_lessons));
            this.secondField.setLabel(getRoot().getResources().getString(R.string.study_plan_expression_learners));
            this.thirdField.setLabel(getRoot().getResources().getString(R.string.study_plan_grammar_lessons));
            this.fourthField.setLabel(getRoot().getResources().getString(R.string.study_plan_pronunciation_lessons));
            this.loadingButton.setLoading(Boolean.FALSE);
            this.loadingButton.setText(getRoot().getResources().getString(R.string.study_plan_button_label));
            this.loadingButton.setActionHandler(ButtonStyle.PRIMARY);
            this.fifthField.setLabel(getRoot().getResources().getString(R.string.study_plan_video_lessons));
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.loadingButton.setClickListener(startStudyBtnAction);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // The Boolean is passed through as read, null included, because no unboxing happens
            // here.
            this.loadingButton.setEnabled(viewModelAnimationFinishedGetValue);
        }
        // The included bindings are executed after the values above have been pushed to them, so
        // those values take effect in the same pass.
        executeBindingsOn(headerView);
        executeBindingsOn(secondField);
        executeBindingsOn(fourthField);
        executeBindingsOn(fifthField);
        executeBindingsOn(thirdField);
        executeBindingsOn(firstField);
        executeBindingsOn(spinnerField);
        executeBindingsOn(loadingButton);
    }

    /**
     * A Function0 adapter that calls onStartStudyButtonClicked on the stored view model; setValue
     * returns the same instance so the call can be chained.
     */
    public static final class ViewModelClickAction implements Function0 {
        private StudyPlanViewModel value;

        public final ViewModelClickAction setValue(StudyPlanViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public final Object invoke() {
            // value must be set before the first click; invoke returns null because the click
            // produces no result.
            this.value.onStartStudyButtonClicked();
            return null;
        }
    }
}
