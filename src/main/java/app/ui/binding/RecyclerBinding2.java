/*
 * Abstract data binding that pairs a RecyclerView with an empty-state LottieTextBinding include
 * and holds a UiModeSwitcherViewModel in mItems, which subclasses set through setItems.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.uimode.UiModeSwitcherViewModel;

public abstract class RecyclerBinding2 extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieTextBinding emptyState;

  public UiModeSwitcherViewModel mItems;

  /**
   * Here the root view comes first and the binding component last, and one observable field slot
   * is reserved.
   */
  public RecyclerBinding2(View _root, RecyclerView recyclerView, LottieTextBinding emptyState,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
  }

  public abstract void setItems(UiModeSwitcherViewModel items);
}
