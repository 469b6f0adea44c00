/*
 * Binds a word-puzzle screen to a WordPuzzleViewModel by observing three of its StateFlows: the
 * current exercise, the selected answer and the evaluation result. Each observed flow has a local
 * field id, and onFieldChange turns a change on that id into a bit in mDirtyFlags. setViewModel
 * and invalidateAll set broader bits that cover every flow. executeBindings snapshots and clears
 * the flags, re-registers only the flows whose masks hit, and writes the title text, the header
 * state and the visibility of the answer and puzzle views. The two included bindings are
 * invalidated, given a lifecycle owner and executed together with this one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.application.xeropan.R;
import com.belriria.student.model.learning.exercise.WordPuzzleExercise;

import app.ui.bindings.ViewExtensionsKt;
import app.injection.LessonContent2;
import app.factory.exercise.AnswerItem;
import app.lesson2.LessonSharedViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.model.Result;
import adapters.TextBindingAdapter;
import app.dashboard.wordpuzzle.WordPuzzleViewModel;

public final class FragmentWordPuzzleBinding extends ListScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView2;

    static {
        // Eight slots are mapped in total. The container in slot 2 receives two included layouts
        // at indices 5 and 6, and the answers list has id-only index 7.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includes;
        includes.setIncludes(2, new String[]{"image_with_shimmer", "answer_item"}, new int[]{5, 6}, new int[]{R.layout.image_with_shimmer, R.layout.answer_item});
        (sViewsWithIds = new SparseIntArray()).put(R.id.solving_field_answers, 7);
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        return false;
    }

    @Override
    public void setSharedViewModel(final LessonSharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
    }

    @Override
    public void setViewModel(final WordPuzzleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 falls inside every mask tested in executeBindings, so a new view model
            // refreshes the title, the header and the visibility together.
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(50);
        this.requestRebind();
    }

    public FragmentWordPuzzleBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, FragmentWordPuzzleBinding.sIncludes, FragmentWordPuzzleBinding.sViewsWithIds));
    }

    private FragmentWordPuzzleBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slots 1, 3 and 4 are plain views, 5 and 6 are the included bindings, and 7 is the
        // id-only RecyclerView. The order must match the superclass constructor.
        super(bindingComponent, view, (RecyclerView) bindings[4], (View) bindings[3], (ImageWithShimmerBinding) bindings[5], (TextView) bindings[1], (AnswerItemBinding) bindings[6], (RecyclerView) bindings[7]);
        this.mDirtyFlags = -1L;
        ((ListScreenBinding) this).answers.setTag(null);
        ((ListScreenBinding) this).puzzleContent.setTag(null);
        this.setContainedBinding(((ListScreenBinding) this).imageLayout);
        ((ListScreenBinding) this).titleText.setTag(null);
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag(null);
        (this.mboundView2 = (ConstraintLayout) bindings[2]).setTag(null);
        this.setContainedBinding(((ListScreenBinding) this).header);
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids 0 to 4 map to dirty bits 0x1, 0x2, 0x4, 0x8 and 0x10. Ids 0, 2 and 3 are the
        // flows that executeBindings registers. Only field id 0, the whole-object change, marks a
        // bit.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                return this.onChangeContentResult(fieldId);
            }
            case 2: {
                return this.onChangeSelectedAnswer(fieldId);
            }
            case 1: {
                return this.onChangeFooter(fieldId);
            }
            case 0: {
                return this.onChangeExercise(fieldId);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The screen still counts as pending while either included binding has unapplied changes,
        // even when its own flags are zero.
        if (((ListScreenBinding) this).imageLayout.hasPendingBindings()) {
            return true;
        }
        if (((ListScreenBinding) this).header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is bit 0x80. Every mask in executeBindings contains it, so a full invalidation
            // rebinds every view. The included bindings are invalidated as well, so they refresh
            // too.
            this.mDirtyFlags = 128L;
        }
        ((ListScreenBinding) this).imageLayout.invalidateAll();
        ((ListScreenBinding) this).header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so their own observations follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((ListScreenBinding) this).imageLayout.setLifecycleOwner(lifecycleOwner);
        ((ListScreenBinding) this).header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // rest of the method sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WordPuzzleViewModel listItems = this.viewModel;
        Result<?> result = null;
        String text;
        AnswerItem selectedAnswer;
        // 0xAD is the union of the three masks 0xA1, 0xA4 and 0xA8. Each mask combines one flow's
        // bit with 0x20 (new view model) and 0x80 (full invalidation). For example, if only the
        // exercise flow emits, the flags are 0x1: the test 0x1 & 0xA1 passes, while the tests
        // against 0xA4 and 0xA8 fail, so only the title text is recomputed.
        if ((mDirtyFlags & 0xADL) != 0L) {
            if ((mDirtyFlags & 0xA1L) != 0x0L) {
                StateFlow<WordPuzzleExercise> exerciseFlow;
                if (listItems != null) {
                    exerciseFlow = listItems.getCurrentExercise();
                } else {
                    exerciseFlow = null;
                }
                // Re-registering on slot 0 swaps the observation to the current view model's flow.
                // Passing null drops it when there is no view model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, exerciseFlow);
                WordPuzzleExercise value;
                if (exerciseFlow != null) {
                    value = exerciseFlow.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    text = value.getInstructions();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            if ((mDirtyFlags & 0xA4L) != 0x0L) {
                StateFlow<AnswerItem> observeSelectedAnswer;
                if (listItems != null) {
                    observeSelectedAnswer = listItems.observeSelectedAnswer();
                } else {
                    observeSelectedAnswer = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, observeSelectedAnswer);
                if (observeSelectedAnswer != null) {
                    selectedAnswer = observeSelectedAnswer.getValue();
                } else {
                    selectedAnswer = null;
                }
            } else {
                selectedAnswer = null;
            }
            if ((mDirtyFlags & 0xA8L) != 0x0L) {
                StateFlow<? extends Result<?>> contentFlow;
                if (listItems != null) {
                    contentFlow = listItems.getEvaluation();
                } else {
                    contentFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, contentFlow);
                if (contentFlow != null) {
                    // When the view model or flow is null, result stays null and the visibility
                    // helpers receive null.
                    result = contentFlow.getValue();
                }
            }
        } else {
            text = null;
            selectedAnswer = null;
        }
        // The visibility is rechecked here instead of inside the block above. When the mask
        // misses, result stays null and must not be applied.
        if ((mDirtyFlags & 0xA8L) != 0x0L) {
            ViewExtensionsKt.setVisibilityFromResult(((ListScreenBinding) this).answers, result);
            ViewExtensionsKt.setVisibilityFromResult(((ListScreenBinding) this).puzzleContent, result);
        }
        if ((mDirtyFlags & 0xA1L) != 0x0L) {
            TextBindingAdapter.setText(((ListScreenBinding) this).titleText, text);
        }
        if ((mDirtyFlags & 0xA4L) != 0x0L) {
            ((ListScreenBinding) this).header.setState(selectedAnswer);
        }
        // The included bindings run on every pass so their own pending changes are applied in the
        // same frame as this screen.
        executeBindingsOn(((ListScreenBinding) this).imageLayout);
        executeBindingsOn(((ListScreenBinding) this).header);
    }

    public final boolean onChangeExercise(final int fieldId) {
        // Only field id 0 marks the exercise bit. Any other property id is ignored and reported as
        // unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    public final boolean onChangeFooter(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    public final boolean onChangeSelectedAnswer(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    public final boolean onChangeContentResult(final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }
}
