package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Exposes one FlexboxLayout. AnswersViewBinding passes slot 1 of its bindings array as
 * answerContainer.
 */
public abstract class AnswerContainerBinding extends androidx.databinding.ViewDataBinding {
  public static final int ANSWER_CONTAINER_ID;

  static {
    ANSWER_CONTAINER_ID = 0;
  }

  @NonNull
  public final FlexboxLayout answerContainer;

  public AnswerContainerBinding(Object _bindingComponent, View _root,
      FlexboxLayout answerContainer) {
    super(0, _root, _bindingComponent);
    this.answerContainer = answerContainer;
  }
}
