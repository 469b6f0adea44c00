/*
 * Row binding for a classroom class list item; its only exposed view is an included
 * LottieTextBinding, and it reserves one observable field slot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ClassroomClassListItemHolder extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LottieTextBinding includedLayout;

  public ClassroomClassListItemHolder(Object _bindingComponent, View _root,
      LottieTextBinding includedLayout) {
    super(_bindingComponent, _root, 1);
    this.includedLayout = includedLayout;
  }
}
