/*
 * Binds an exercise screen with a title, a subtitle, a bottom background, an answer list and an
 * included video player binding. The state view model's current-exercise StateFlow supplies the
 * instructions and question shown as title and subtitle. The data view model's data-state
 * StateFlow drives the background's visibility. executeBindings registers both flows in observable
 * slots 0 and 2, so their emissions mark bits and trigger further passes. The included binding is
 * linked as a child, and the lifecycle owner, invalidation, pending checks and every pass are
 * forwarded to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.exercise.subscriptions.ExerciseViewModel;
import app.factory.exercise.YouTubeChooserViewModel;
import app.injection.LessonContent2;
import app.lesson2.LessonSharedViewModel;
import app.model.Result;
import app.ui.bindings.ViewExtensionsKt;

import com.application.xeropan.R;
import com.belriria.student.model.learning.exercise.YouTubeChooserExercise;

import kotlinx.coroutines.flow.StateFlow;
import androidx.core.widget.NestedScrollView;

public final class FragmentYoutubeChooserBinding extends RecyclerTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the include table for all nine slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[] includedLayoutIds = {"youtube_player_view"};
        int[] includedLayouts = new int[]{5};
        int[] layoutIds = new int[]{com.application.xeropan.R.layout.youtube_player_view};
        // Declares that the view in slot 2 contains one included layout, whose binding goes to
        // slot 5.
        sIncludes.setIncludes(2, includedLayoutIds, includedLayouts, layoutIds);
        sViewsWithIds = new SparseIntArray();
        // These views are found by id; slots 1 to 3 are found by their binding tags instead.
        sViewsWithIds.put(com.application.xeropan.R.id.bottom_bg, 4);
        sViewsWithIds.put(com.application.xeropan.R.id.solving_field_container, 6);
        sViewsWithIds.put(com.application.xeropan.R.id.answer_container, 7);
        sViewsWithIds.put(com.application.xeropan.R.id.answers_recycler_view, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FragmentYoutubeChooserBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentYoutubeChooserBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: 8 is the list,
        // 4 the background, 1 and 3 the texts, 2 the frame and 5 the player binding.
        super(bindingComponent, root,
            (RecyclerView) bindings[8],
            (View) bindings[4],
            (TextView) bindings[1],
            (TextView) bindings[3],
            (FrameLayout) bindings[2],
            (VideoPlayerBinding) bindings[5]);
        final ConstraintLayout answerContainer = (ConstraintLayout) bindings[7];
        final NestedScrollView stickyScrollView = (NestedScrollView) bindings[6];
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        // Unlike the other bound views, this one keeps a tag: the literal "sticky" replaces its
        // binding tag.
        this.solvingFieldContainer.setTag("sticky");
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.youtubePlayerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding observes under the same lifecycle as
        // this one.
        this.youtubePlayerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (youtubePlayerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is the invalidate-all bit and lies inside both masks used by executeBindings,
            // so both groups of views are rewritten; the included binding is invalidated as well.
            mDirtyFlags = 32;
        }
        youtubePlayerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setDataViewModel(LessonSharedViewModel dataViewModel) {
        this.mDataViewModel = dataViewModel;
        synchronized(this) {
            // Bit 0x10 belongs to the data view model and lies only in mask 0x34, so only the
            // background is refreshed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setStateViewModel(YouTubeChooserViewModel stateViewModel) {
        this.mStateViewModel = stateViewModel;
        synchronized(this) {
            // Bit 0x8 belongs to the state view model and lies only in mask 0x29, so only the
            // title and subtitle are refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings: 0 for the current-exercise flow
        // and 2 for the data-state flow.
        switch (localFieldId) {
            case 0 :
                StateFlow stateLiveData = (StateFlow) object;
                return onChangeStateLiveData(fieldId);
            case 1 :
                VideoPlayerBinding youtubeBinding = (VideoPlayerBinding) object;
                return onChangeYoutubeBindingLiveData(fieldId);
            case 2 :
                return onChangeDataViewModelDataState((StateFlow) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStateLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeYoutubeBindingLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies in neither mask, so this change rewrites none of this binding's
                    // own views; the pass it triggers still runs the included binding.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataViewModelDataState(StateFlow dataViewModelDataState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        ExerciseViewModel stateViewModel = mStateViewModel;
        Result<LessonContent2> dataViewModelDataStateValue = null;
        LessonSharedViewModel dataViewModel = mDataViewModel;
        String stateViewModelQuestion = null;
        String stateViewModelInstructions = null;
        YouTubeChooserExercise stateViewModelCurrentExerciseValue = null;
        StateFlow stateViewModelCurrentExercise = null;
        StateFlow<Result<LessonContent2>> dataViewModelDataState1 = null;

        // 0x29 combines invalidate-all (0x20), a new state view model (0x8) and a current-exercise
        // emission (0x1). For example, an emitted exercise sets 0x1: 0x1 & 0x29 is nonzero, so
        // both strings are reread, while 0x1 & 0x34 is zero, so the background is left alone.
        if ((dirtyFlags & 0x29L) != 0) {

                if (stateViewModel != null) {
                    stateViewModelCurrentExercise = stateViewModel.getCurrentExercise();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateViewModelCurrentExercise);

                if (stateViewModelCurrentExercise != null) {
                    // The flow is read raw and its value is cast, so it must hold a
                    // YouTubeChooserExercise or null; with null, both strings stay null.
                    stateViewModelCurrentExerciseValue = (YouTubeChooserExercise) stateViewModelCurrentExercise.getValue();
                }

                if (stateViewModelCurrentExerciseValue != null) {
                    stateViewModelQuestion = stateViewModelCurrentExerciseValue.getQuestion();
                    stateViewModelInstructions = stateViewModelCurrentExerciseValue.getInstructions();
                }
        }
        // 0x34 combines invalidate-all (0x20), a new data view model (0x10) and a data-state
        // emission (0x4).
        if ((dirtyFlags & 0x34L) != 0) {

                if (dataViewModel != null) {
                    dataViewModelDataState1 = dataViewModel.getDataState();
                }
                // A null flow drops any earlier registration in slot 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, dataViewModelDataState1);

                if (dataViewModelDataState1 != null) {
                    dataViewModelDataStateValue = dataViewModelDataState1.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A null data view model or a null flow passes a null result here.
            ViewExtensionsKt.setVisibilityFromResult(this.bottomBackground, dataViewModelDataStateValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextBindingAdapter.setText(this.titleView, stateViewModelInstructions);
            TextBindingAdapter.setText(this.subtitleView, stateViewModelQuestion);
        }
        // Runs the included binding's pending work at the end of every pass, whichever bits were
        // set.
        executeBindingsOn(youtubePlayerBinding);
    }
}
