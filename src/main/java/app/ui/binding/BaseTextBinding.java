/*
 * Base binding for a layout with one TextView: a subclass binds the public AnswerItem model into
 * the final textView field given to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factory.exercise.AnswerItem;

public abstract class BaseTextBinding extends ViewDataBinding {
  public AnswerItem mViewModel;

  @NonNull
  public final TextView textView;

  public BaseTextBinding(Object _bindingComponent, View _root, TextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }
}
