package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.singlechoice.QuestionItem;

/**
 * Question card binding holding a root, a list and an empty-state text. The view model field is
 * set by subclasses.
 */
public abstract class ItemQuestionCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView answersRecyclerView;

  @NonNull
  public final TextView emptyText;

  public QuestionItem viewModel;

  public ItemQuestionCardBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, RecyclerView list, TextView emptyText) {
    // No observable fields, hence 0.
    super(0, _root, _bindingComponent);
    this.root = root;
    this.answersRecyclerView = list;
    this.emptyText = emptyText;
  }
}
