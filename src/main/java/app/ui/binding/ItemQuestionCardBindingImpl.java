/*
 * Writes the question of the QuestionItem held in viewModel into emptyText through
 * TextBindingAdapter. setVariable and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock and, when either is set, reads the
 * question and sets the text. The answers RecyclerView is mapped by its id into slot 2, through
 * the id table filled in the static block at the end of the class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.singlechoice.QuestionItem;

import com.application.xeropan.R;

import adapters.TextBindingAdapter;
import com.application.xeropan.BR;

/**
 * Binds a QuestionItem's question into emptyText; the answers RecyclerView is only located by id
 * and gets no binding here.
 */
public final class ItemQuestionCardBindingImpl extends ItemQuestionCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * The constructor sets this to all ones, and its invalidateAll then narrows it to 2.
   */
  private long mDirtyFlags;

  public ItemQuestionCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root layout in 0, emptyText in 1 and the recycler in 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemQuestionCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are 0 root layout, 1 text view and 2 recycler. The base takes them as root, recycler,
    // text.
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (TextView) bindings[1]);
    this.mDirtyFlags = -1L;
    (this.root).setTag(null);
    (this.emptyText).setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so the framework can find it
    // from the view.
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean onFieldChange(final int variableId, final Object variable, final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // A non-QuestionItem variable throws ClassCastException. Null gives a null question to
    // setText.
    this.viewModel = (QuestionItem) variable;
    synchronized (this) {
      // OR keeps a pending bit 2, so a queued full rebind is not lost.
      mDirtyFlags |= 1L;
    }
    // BR.model is notified for any variableId, because the id is never checked.
    this.notifyPropertyChanged(BR.model);
    this.requestRebind();
    return true;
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
      // Bit 2 forces a full rebind and bit 1 marks a new QuestionItem; mask 3 below covers both.
      mDirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    String question = null;
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // The field is read after the flags are cleared. A setVariable arriving later sets bit 1 again
    // and schedules another pass rather than being dropped.
    final QuestionItem answers = this.viewModel;
    // Computed once and tested twice, so reading the question and writing the view always happen
    // together.
    long dirtyFlags_1 = dirtyFlags & 3L;
    if (dirtyFlags_1 != 0L) {
      if (answers != null) {
        question = answers.getQuestion();
      }
    }
    if (dirtyFlags_1 != 0L) {
      // Receives null when there is no view model.
      TextBindingAdapter.setText(this.emptyText, question);
    }
  }

  static {
    // Static blocks run in source order before any instance exists, so the tables are ready before
    // the first constructor calls mapBindings.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.answers_recycler_view, 2);
  }
}
