package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.application.xeropan.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding for the answers layout. It has no variables, so its update pass only clears the dirty
 * flags.
 */
public final class AnswersViewBinding extends AnswerContainerBinding {
  private static final androidx.databinding.p_2.h_2 includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // The answer container goes to slot 1, which the constructor hands to the base class.
    viewsWithIds.put(R.id.answerContainer, 1);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

  private long dirtyFlags = -1L;

  public AnswersViewBinding(androidx.databinding.f_2 bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.p_2.t(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private AnswersViewBinding(androidx.databinding.f_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (com.google.android.flexbox.FlexboxLayout) bindings[1]);

    boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    boundView0.setTag(null);
    View view = root;
    view.setTag(R.id.dataBinding, this);
    r();
  }

  @Override
  public final boolean p() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void r() {
    synchronized (this) {
      // Sets 1 here, unlike the 2 used by the other bindings. p() reports true until i() clears
      // it.
      dirtyFlags = 1;
    }
    w();
  }

  @Override
  public final boolean u(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean B(Object variable) {
    // Reports every variable as accepted, even though none is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void i() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
