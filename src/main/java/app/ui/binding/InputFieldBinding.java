/*
 * Abstract data-binding base for a text input row. It exposes the root layout, the clear and
 * microphone buttons, the text field and an included submit button, and holds an input model set
 * through setInputModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import app.factory.reporting.LeaveReviewViewModel;

public abstract class InputFieldBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageButton clearButton;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText inputEditText;

  @NonNull
  public final android.widget.ImageButton micButton;

  @NonNull
  public final LottieTextBinding submitButton;

  public InputFieldBinding(Object _bindingComponent, View _root,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.ImageButton clearButton,
      com.google.android.material.textfield.TextInputEditText inputEditText,
      android.widget.ImageButton micButton, LottieTextBinding submitButton) {
    // Reserves four local-field slots for observables that subclasses register.
    super(_bindingComponent, _root, 4);
    this.rootLayout = rootLayout;
    this.clearButton = clearButton;
    this.inputEditText = inputEditText;
    this.micButton = micButton;
    this.submitButton = submitButton;
  }

  public abstract void setInputModel(LeaveReviewViewModel inputModel);

  public LeaveReviewViewModel inputModel;
}
