/*
 * Keeps a match-the-pairs layout in step with two StateFlows on the first view model: the current
 * exercise feeds the prompt text and the evaluation feeds the answers view's visibility.
 * setFirstViewModel sets bit 4 and requests a rebind. executeBindings then takes and clears the
 * flags under the lock, re-registers local fields 0 and 1 on the model's flows, reads their values
 * and writes only the views whose bits are set. Each later emission comes back through
 * onFieldChange and sets bit 1 or 2, so the next pass touches just the matching view.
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
import androidx.recyclerview.widget.RecyclerView;

import app.exercise.subscriptions.ExerciseViewModel;
import feature.matchthepairs.MatchThePairsViewModel;
import app.lesson2.LessonSharedViewModel;
import app.model.Result;
import app.ui.bindings.ViewExtensionsKt;

import com.application.xeropan.R;
import com.belriria.student.custom_view.tag_cloud.AnswersView;
import com.belriria.student.model.learning.exercise.MatchThePairsExercise;

import kotlinx.coroutines.flow.StateFlow;

import adapters.TextBindingAdapter;

/**
 * Binds a match-the-pairs screen: the instructions go into prompt and the answer result into the
 * answers view, both read from StateFlows on the first view model.
 */
public final class FragmentMatchThePairsBindingImpl extends FragmentMatchThePairsBinding {

  /**
   * Assigned in the static block at the end of the class; null means no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout layout;

  /**
   * Holds 0 only until the constructor sets it to -1, and every read or write of it happens under
   * this object's lock.
   */
  private long mDirtyFlags;

  public FragmentMatchThePairsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentMatchThePairsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are 0 root layout, 1 prompt, 2 answers view, 3 recycler located by id. The base takes
    // answers, prompt, recycler in that order.
    super(bindingComponent, root, (AnswersView) bindings[2], (TextView) bindings[1], (RecyclerView) bindings[3]);
    // With all bits set the binding counts as pending until invalidateAll, called at the end of
    // the constructor, narrows the flags to 16.
    this.mDirtyFlags = -1L;
    (this.answers).setTag(null);
    (this.prompt).setTag(null);
    // The root ConstraintLayout in slot 0 is kept here because the base constructor takes no root
    // view.
    this.layout = (ConstraintLayout) bindings[0];
    this.layout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Local field 0 observes the current-exercise flow and field 1 the answer-result flow; both
    // are registered in executeBindings.
    switch (localFieldId) {
      case 0:
      return this.onCurrentExerciseChange(fieldId);
      case 1:
      return this.onAnswerResultChange((StateFlow) object, fieldId);
      default:
      return false;
    }
  }

  /**
   * Only fieldId 0, the flow's own change, marks the prompt dirty; any other id returns false and
   * schedules nothing.
   */
  public final boolean onCurrentExerciseChange(final int fieldId) {
    switch (fieldId) {
      case 0:
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onAnswerResultChange(final StateFlow answerResult, final int fieldId) {
    switch (fieldId) {
      case 0:
      synchronized (this) {
        // Bit 2 selects only the answers path in executeBindings.
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // Every generic variable is refused; each view model has its own setter.
    return false;
  }

  @Override
  public final void setSecondViewModel(final LessonSharedViewModel secondViewModel) {
    // Only stores the model. It sets no dirty bit and requests no rebind, and executeBindings
    // never reads it.
    this.secondViewModel = secondViewModel;
  }

  @Override
  public final void setFirstViewModel(final MatchThePairsViewModel firstViewModel) {
    this.firstViewModel = firstViewModel;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    this.notifyPropertyChanged(50);
    // This rebind request is what later runs executeBindings with bit 4 set.
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0L) return false;
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 16 is the full refresh. Bit 4 marks a new first view model, bit 2 an answer-result
      // emission, bit 1 a current-exercise emission. Bit 8 is never set.
      mDirtyFlags = 16L;
    }
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    String prompt = null;
    long dirtyFlags = 0L;
    synchronized (this) {
      // Reading and clearing in one locked step means a flow emission during the pass sets fresh
      // bits for a later pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final ExerciseViewModel firstViewModel = this.firstViewModel;
    Result firstViewModelAnswerResult = null;
    // 23 = 16|4|2|1 means any tracked change. 21 = 16|4|1 refreshes the prompt, and 22 = 16|4|2
    // refreshes the answers.
    long dirtyFlags_5 = dirtyFlags & 23L;
    if (dirtyFlags_5 != 0L) {
      // For example, after a current-exercise emission the flags are 1: 1 & 21 = 1 re-reads the
      // prompt, while 1 & 22 = 0 leaves the answers flow and view untouched. After
      // setFirstViewModel the flags are 4, which passes both masks.
      if ((dirtyFlags & 21L) != 0L) {
        final StateFlow currentExercise = (firstViewModel != null) ? firstViewModel.getCurrentExercise() : null;
        // Registering again on each pass moves slot 0 to the current view model's flow. With no
        // view model the flow is null and the slot stays unobserved.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, currentExercise);
        // Throws ClassCastException if the flow holds another exercise type. A null value leaves
        // prompt null.
        final MatchThePairsExercise exercise = (currentExercise != null) ? (MatchThePairsExercise) currentExercise.getValue() : null;
        if (exercise != null) {
          prompt = exercise.getInstructions();
        }
      }
      if ((dirtyFlags & 22L) != 0L) {
        // A null view model gives a null flow, and registering null drops the observer on slot 1.
        final StateFlow answerResult = (firstViewModel != null) ? firstViewModel.getEvaluation() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, answerResult);
        if (answerResult != null) {
          // Throws ClassCastException if the value is not a Result. With no flow the result stays
          // null.
          firstViewModelAnswerResult = (Result) answerResult.getValue();
        }
      }
    }
    if ((dirtyFlags & 22L) != 0L) {
      // Called with null when there is no view model or no evaluation flow.
      ViewExtensionsKt.setVisibilityFromResult(this.answers, firstViewModelAnswerResult);
    }
    if ((dirtyFlags & 21L) != 0L) {
      // With no view model, flow or exercise the prompt is set to null.
      TextBindingAdapter.setText(this.prompt, prompt);
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the recycler is located by id; the prompt and answers come from binding tags, which the
    // constructor clears.
    sViewsWithIds.put(R.id.match_the_pairs_recycler_view, 3);
  }
}
