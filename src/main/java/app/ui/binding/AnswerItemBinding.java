/*
 * Abstract data binding for one answer row: it keeps the answer text view and the current
 * AnswerItem in mState, and the concrete subclass supplies setState to store the item and rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factory.exercise.AnswerItem;

public abstract class AnswerItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView answerText;

  public AnswerItem mState;

  public AnswerItemBinding(Object _bindingComponent, View _root, TextView answerText) {
    super(_bindingComponent, _root, 0);
    this.answerText = answerText;
  }

  public abstract void setState(AnswerItem state);
}
