package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.lesson2.LessonSharedViewModel;
import app.dashboard.wordpuzzle.WordPuzzleViewModel;

/**
 * Base for a screen with two lists, an empty state and a footer. Subclasses bind two variables:
 * listItems and header.
 */
public abstract class ListScreenBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageWithShimmerBinding emptyState;

  @NonNull
  public final AnswerItemBinding footer;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes titleText before footer and bottomList, unlike the field declaration
   * order. Keep callers in this order.
   */
  public ListScreenBinding(Object _bindingComponent, View _root,
      RecyclerView topList, View divider, ImageWithShimmerBinding emptyState, TextView titleText,
      AnswerItemBinding footer, RecyclerView bottomList) {
    super(5, _root, _bindingComponent);
    this.topList = topList;
    this.divider = divider;
    this.emptyState = emptyState;
    this.titleText = titleText;
    this.footer = footer;
    this.bottomList = bottomList;
  }

  public abstract void setListItems(WordPuzzleViewModel listItems);

  public WordPuzzleViewModel listItems;

  public abstract void setHeader(LessonSharedViewModel header);

  public LessonSharedViewModel header;
}
