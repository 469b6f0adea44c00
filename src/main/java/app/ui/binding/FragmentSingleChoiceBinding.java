/*
 * Binds the single-choice exercise screen to two inputs: a SingleChoiceViewModel set through
 * setListItem and a LessonSharedViewModel set through setState. Setters and flow emissions OR bits
 * into mDirtyFlags under a lock. executeBindings takes and clears those bits, then reads the
 * current exercise from the list item's flow and the data state from the shared model's flow. It
 * pushes text, HTML and the two visibility rules (one from the exercise's audio, one from the
 * data-state result) into the views, and then runs the included audio player binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.exercise.subscriptions.ExerciseViewModel;
import app.injection.LessonContent2;
import app.lesson2.LessonSharedViewModel;
import app.model.Result;
import app.singlechoice.SingleChoiceViewModel;
import app.ui.bindings.ViewExtensionsKt;
import com.application.xeropan.R;
import com.belriria.student.feature.dashboard.learning.exercise.single_choice.SingleChoiceExercise;
import com.belriria.student.model.learning.exercise.Audio;
import kotlinx.coroutines.flow.StateFlow;

public final class FragmentSingleChoiceBinding extends LessonListBinding {

    /**
     * Seven slots: 0 is the root ConstraintLayout, 1 to 3 are bound views, 4 and 6 are views found
     * by id, and 5 is the included audio player inside the view in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        String[] includeNames = {"audio_player_view"};
        INCLUDES.setIncludes(2, includeNames, new int[]{5}, new int[]{R.layout.audio_player_view});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.bottom_bg, 4);
        VIEWS_WITH_IDS.put(R.id.question_recycler_view, 6);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 is the current-exercise flow (index 0), 0x2 the included audio player (index 1),
     * 0x4 the data-state flow (index 2), 0x8 setListItem, 0x10 setState and 0x20 invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentSingleChoiceBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentSingleChoiceBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AudioPlayerViewBinding) bindings[5], (FrameLayout) bindings[2], (View) bindings[4], (TextView) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[3]);
        this.setContainedBinding(header);
        // Unlike the other bound views, this one keeps a tag value, the string "sticky", instead
        // of null.
        this.progressContainer.setTag("sticky");
        this.emptyText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final void setState(@Nullable LessonSharedViewModel lessonSharedViewModel) {
        this.state = lessonSharedViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void setListItem(@Nullable SingleChoiceViewModel singleChoiceViewModel) {
        this.listItem = singleChoiceViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        Audio audio;
        String text;
        String instructions;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ExerciseViewModel listItem = this.listItem;
        LessonSharedViewModel state = this.state;
        Result result = null;
        // 57 is 0x20|0x10|0x8|0x1, so the exercise flow is re-read when everything was
        // invalidated, or when the state, the list item or the flow itself changed; its value is
        // cast to SingleChoiceExercise. Example: if only setState ran (0x10), 57 matches and
        // instructions are re-read, but 41 does not, so text and audio stay null and their
        // setters, gated by 41, are skipped.
        if ((dirtyFlags & 57L) != 0L) {
            StateFlow observerField;
            if (listItem != null) {
                observerField = listItem.getCurrentExercise();
            } else {
                observerField = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observerField);
            SingleChoiceExercise value;
            if (observerField != null) {
                value = (SingleChoiceExercise) observerField.getValue();
            } else {
                value = null;
            }
            // 41 leaves out the state bit 0x10, because text and audio depend only on the
            // exercise.
            if ((dirtyFlags & 41L) != 0L && value != null) {
                text = value.getText();
                audio = value.getAudio();
            } else {
                text = null;
                audio = null;
            }
            instructions = value != null ? value.getInstructions() : null;
        } else {
            instructions = null;
            text = null;
            audio = null;
        }
        // Every bit of 52 is also in 61, so this check passes exactly when 52 matches (invalidate,
        // state or data-state flow); otherwise result stays null and divider is not touched.
        if ((dirtyFlags & 61L) != 0L && (dirtyFlags & 52L) != 0L) {
            StateFlow<Result<LessonContent2>> flow = state != null ? state.getDataState() : null;
            // Index 2 matches case 2 of onFieldChange, which sets 0x4.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flow);
            if (flow != null) {
                result = flow.getValue();
            }
        }
        if ((dirtyFlags & 41L) != 0L) {
            ViewExtensionsKt.setVisibleIfNotNull(this.header.getRoot(), audio);
            ViewExtensionsKt.setVisibleIfNotNull(this.progressContainer, audio);
            ViewExtensionsKt.setHtmlText(this.footerText, text);
            ViewExtensionsKt.setVisibleIfNotNull(this.footerText, text);
        }
        if ((dirtyFlags & 52L) != 0L) {
            ViewExtensionsKt.setVisibilityFromResult(this.divider, result);
        }
        if ((dirtyFlags & 57L) != 0L) {
            // emptyText needs both the instructions and the state, so it is refreshed on any bit
            // of 57, a state change included.
            ViewExtensionsKt.setClickableHtml(this.emptyText, instructions, state);
        }
        // Runs the included audio player binding after the values above have been set.
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20, which every mask in executeBindings includes, so all values are
            // recomputed on the next pass.
            this.mDirtyFlags = 0x20L;
        }
        this.header.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int observableFieldIndex, Object observer, int fieldId) {
        switch (observableFieldIndex) {
            case 0: {
                StateFlow flow = (StateFlow) observer;
                return this.onExerciseChanged(fieldId);
            }
            case 1: {
                AudioPlayerViewBinding binding = (AudioPlayerViewBinding) observer;
                return this.onAudioPlayerChanged(fieldId);
            }
            case 2: {
                StateFlow flow = (StateFlow) observer;
                boolean changed = true;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
        }
        return false;
    }

    public final boolean onAudioPlayerChanged(int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            changed = true;
        }
        return changed;
    }

    public final boolean onExerciseChanged(int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            changed = true;
        }
        return changed;
    }
}
