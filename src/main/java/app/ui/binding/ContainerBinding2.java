/*
 * Abstract data binding whose only view is a ConstraintLayout root; it declares no variables and
 * reserves no observable field slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;

  public ContainerBinding2(Object _bindingComponent, View _root, ConstraintLayout root) {
    super(_bindingComponent, _root, 0);
    this.root = root;
  }
}
