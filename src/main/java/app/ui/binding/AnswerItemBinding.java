package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factory.exercise.AnswerItem;

public abstract class AnswerItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView textView;

  public AnswerItem mState;

  public AnswerItemBinding(Object _bindingComponent, View _root, TextView textView) {
    super(0, _root, _bindingComponent);
    this.textView = textView;
  }

  public abstract void setState(AnswerItem state);
}
