/*
 * Binds the drag-and-drop exercise screen to an exercise view model and keeps an included audio
 * player binding in step. setAnswerData stores the model, sets bit 16 and requests a rebind.
 * executeBindings then reads the model's current-exercise and evaluation StateFlows and registers
 * this binding on them as local ids 0 and 2, so later emissions come back through onFieldChange.
 * It then pushes the instructions, the audio-dependent visibility and the result-dependent answers
 * visibility onto the views. The player, local id 1, shares the lifecycle owner, is invalidated
 * with this binding, counts in hasPendingBindings and runs at the end of every pass. Dirty bits: 1
 * current exercise, 2 player, 4 evaluation, 16 answer data, 64 invalidate-all.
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

import app.di.dragdrop.DragAndDropContract;
import app.exercise.subscriptions.ExerciseViewModel;
import app.lesson2.LessonSharedViewModel;
import app.model.Result;
import app.ui.bindings.ViewExtensionsKt;

import com.application.xeropan.R;
import com.belriria.student.custom_view.tag_cloud.AnswersView;
import com.belriria.student.model.learning.exercise.Audio;
import com.belriria.student.model.learning.exercise.DragAndDropExercise;

import kotlinx.coroutines.flow.StateFlow;

import androidx.core.widget.NestedScrollView;

import adapters.TextBindingAdapter;

public final class FragmentDragAndDropBinding extends AnswersBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Seven slots in all; the view in slot 2 includes the audio_player_view layout, whose
        // binding is placed in slot 4.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"audio_player_view"}, new int[]{4}, new int[]{R.layout.audio_player_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.solving_field_container, 5);
        sViewsWithIds.put(R.id.drag_and_drop_recycler_view, 6);
    }

    public FragmentDragAndDropBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 matches IncludedLayouts(7): root 0, title 1, container 2, answers view 3, audio player
        // binding 4, solving-field container 5, recycler 6.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private FragmentDragAndDropBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (AnswersView) mapBindings[3], (AudioPlayerViewBinding) mapBindings[4], (FrameLayout) mapBindings[2], (RecyclerView) mapBindings[6], (TextView) mapBindings[1]);
        NestedScrollView solvingFieldContainer = (NestedScrollView) mapBindings[5];
        this.answersView.setTag(null);
        // Marks the audio player binding as contained by this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.audioPlayer);
        // Unlike the other bound views, the container's tag is replaced with the string "sticky"
        // rather than cleared.
        this.container.setTag("sticky");
        this.titleView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included player is given the same owner, so it observes under the same lifecycle as
        // this screen.
        this.audioPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the models arrive through setQuestionData and setAnswerData
        // instead.
        return false;
    }

    @Override // app.ui.binding.AnswersBinding
    public final void setQuestionData(LessonSharedViewModel lessonSharedViewModel) {
        // Stored without a dirty bit or rebind, because executeBindings never reads questionData.
        this.questionData = lessonSharedViewModel;
    }

    @Override // app.ui.binding.AnswersBinding
    public final void setAnswerData(DragAndDropContract dragAndDropContract) {
        this.answerData = dragAndDropContract;
        synchronized (this) {
            // Bit 16 is in both mask 81 and mask 84, so the next pass re-reads both the current
            // exercise and the evaluation from the new model.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public final boolean onAudioPlayerChanged(int fieldId) {
        // Only field id 0 marks the binding dirty; any other id is reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 lies outside masks 85, 81 and 84. It makes hasPendingBindings true but changes
            // no view of this binding; only the player pass, which runs anyway, acts on it.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onDragItemsChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass and is not lost.
            this.mDirtyFlags = 0L;
        }
        ExerciseViewModel exerciseViewModel = this.answerData;
        Result result = null;
        String instructions;
        Audio audio;
        // 85 is 64|16|4|1, the union of the two inner masks. For example, with only bit 2 set, 2 &
        // 85 = 0, so audio and instructions stay null and only the player is rebound.
        if ((dirtyFlags & 85) != 0) {
            if ((dirtyFlags & 81) != 0) {
                // A null model gives a null flow; registering null for slot 0 drops the earlier
                // flow registration.
                StateFlow currentExercise = exerciseViewModel != null ? exerciseViewModel.getCurrentExercise() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, currentExercise);
                // The flow's value is cast to DragAndDropExercise; a value of another type would
                // throw ClassCastException here.
                DragAndDropExercise value = currentExercise != null ? (DragAndDropExercise) currentExercise.getValue() : null;
                if (value != null) {
                    instructions = value.getInstructions();
                    audio = value.getAudio();
                } else {
                    audio = null;
                    instructions = null;
                }
            } else {
                audio = null;
                instructions = null;
            }
            // 84 is 64|16|4: invalidate-all, a new model, or an emission on the evaluation flow.
            if ((dirtyFlags & 84) != 0) {
                StateFlow evaluation = exerciseViewModel != null ? exerciseViewModel.getEvaluation() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, evaluation);
                if (evaluation != null) {
                    result = (Result) evaluation.getValue();
                }
            }
        } else {
            audio = null;
            instructions = null;
        }
        // Uses the same mask as the read above, so result is the value just taken from the flow,
        // or null when the model or the flow is null.
        if ((dirtyFlags & 84) != 0) {
            ViewExtensionsKt.setVisibilityFromResult(this.answersView, result);
        }
        if ((81 & dirtyFlags) != 0) {
            // Runs for bits 1, 16 or 64; for example, after a current-exercise emission, 81 & 1 =
            // 1. A null exercise sends null audio to both visibility calls and a null title.
            ViewExtensionsKt.setVisibleIfNotNull(this.audioPlayer.getRoot(), audio);
            ViewExtensionsKt.setVisibleIfNotNull(this.container, audio);
            TextBindingAdapter.setText(this.titleView, instructions);
        }
        // Called on every pass regardless of this binding's own flags, so the included player's
        // pending changes are flushed together with its parent.
        executeBindingsOn(this.audioPlayer);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen stays pending while the included player still has work, even if this
        // binding's own flags are 0.
        if (this.audioPlayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 64 is in every mask above, so the next pass
            // recomputes every view.
            this.mDirtyFlags = 64L;
        }
        // The player is invalidated too, so both bindings rebind together.
        this.audioPlayer.invalidateAll();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the current-exercise flow, 1 the included player and 2 the evaluation
        // flow, matching the registrations in executeBindings; any other id returns false.
        if (localFieldId == 0) {
            StateFlow currentExercise = (StateFlow) object;
            return onDragItemsChanged(fieldId);
        }
        if (localFieldId == 1) {
            AudioPlayerViewBinding audioPlayer = (AudioPlayerViewBinding) object;
            return onAudioPlayerChanged(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        StateFlow evaluation = (StateFlow) object;
        if (fieldId != 0) {
            return false;
        }
        // An evaluation emission with field id 0 sets bit 4, and returning true lets the library
        // schedule a rebind.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }
}
