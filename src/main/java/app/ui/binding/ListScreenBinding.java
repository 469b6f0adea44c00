package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson2.LessonSharedViewModel;
import app.dashboard.wordpuzzle.WordPuzzleViewModel;

/**
 * Base for a screen with two lists, an empty state and a header. Subclasses bind two variables:
 * viewModel and sharedViewModel.
 */
public abstract class ListScreenBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView answers;

  @NonNull
  public final View puzzleContent;

  @NonNull
  public final ImageWithShimmerBinding imageLayout;

  @NonNull
  public final AnswerItemBinding header;

  @NonNull
  public final RecyclerView solvingFieldAnswers;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes titleText before header and solvingFieldAnswers, unlike the field declaration
   * order. Keep callers in this order.
   */
  public ListScreenBinding(Object _bindingComponent, View _root,
      RecyclerView answers, View puzzleContent, ImageWithShimmerBinding imageLayout, TextView titleText,
      AnswerItemBinding header, RecyclerView solvingFieldAnswers) {
    super(_bindingComponent, _root, 5);
    this.answers = answers;
    this.puzzleContent = puzzleContent;
    this.imageLayout = imageLayout;
    this.titleText = titleText;
    this.header = header;
    this.solvingFieldAnswers = solvingFieldAnswers;
  }

  public abstract void setViewModel(WordPuzzleViewModel viewModel);

  public WordPuzzleViewModel viewModel;

  public abstract void setSharedViewModel(LessonSharedViewModel sharedViewModel);

  public LessonSharedViewModel sharedViewModel;
}
