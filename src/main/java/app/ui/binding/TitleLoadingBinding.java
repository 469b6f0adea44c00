/*
 * Declares a layout with title and subtitle texts, an included loading button binding and an
 * InfoViewModel that is set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factory.crashlytics.InfoViewModel;

public abstract class TitleLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final LoadingButtonBinding loadingButton;

  @NonNull
  public final TextView subtitle;

  public InfoViewModel viewModel;

  /**
   * Unlike the other bindings here, this constructor takes the root first and the binding
   * component last. One local observable field slot is reserved.
   */
  public TitleLoadingBinding(View _root, TextView title, TextView subtitle,
      LoadingButtonBinding loadingButton, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.title = title;
    this.loadingButton = loadingButton;
    this.subtitle = subtitle;
  }

  public abstract void setViewModel(InfoViewModel viewModel);
}
