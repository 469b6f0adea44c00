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

  @androidx.annotation.NonNull
  public static AnswerContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<AnswerContainerBinding>inflateInternal(inflater, com.application.xeropan.R.layout.answers_view, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
