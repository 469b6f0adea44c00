/*
 * Abstract data-binding base for a screen made of an app bar, a material toolbar and a recycler
 * view. It declares no variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ToolbarListBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  public ToolbarListBinding(Object _bindingComponent, View _root,
      com.google.android.material.appbar.AppBarLayout appBar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.google.android.material.appbar.MaterialToolbar toolbar) {
    // Zero local fields, so subclasses cannot register observables, and their onFieldChange
    // receives no calls.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
