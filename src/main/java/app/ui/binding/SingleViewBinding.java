/*
 * Abstract data-binding base with a single included loading header. It holds an auth button model,
 * which has no setter declared here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import app.login.AuthButtonItem;

public abstract class SingleViewBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final LottieLoadingBinding headerView;

  public SingleViewBinding(Object _bindingComponent, View _root,
      LottieLoadingBinding headerView) {
    // Reserves one local-field slot for a subclass.
    super(_bindingComponent, _root, 1);
    this.headerView = headerView;
  }

  public AuthButtonItem model;
}
