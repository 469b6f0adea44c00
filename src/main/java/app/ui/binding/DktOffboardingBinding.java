/*
 * Holds a result card's views for a subclass that implements setResultModel and the rebinding. The
 * two buttons and the texts are passed in ready-made.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import dktoffboarding.OffboardingView;

/**
 * A result card with a title, a subtitle and two buttons. The model arrives through the abstract
 * setResultModel.
 */
public abstract class DktOffboardingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout resultCard;

  @NonNull
  public final TextView resultTitle;

  /**
   * Both buttons are nested LottieTextBinding objects, so their views are reached through these
   * bindings.
   */
  @NonNull
  public final LottieTextBinding leftButton;

  @NonNull
  public final LottieTextBinding rightButton;

  @NonNull
  public final TextView resultSubtitle;

  /**
   * Public and assigned only by the subclass's setter; it is null until then.
   */
  public OffboardingView mResultModel;

  public DktOffboardingBinding(Object _bindingComponent, View _root,
      ConstraintLayout resultCard, TextView resultTitle, LottieTextBinding leftButton,
      LottieTextBinding rightButton, TextView resultSubtitle) {
    // Seven local-field slots, the count that the subclass's observed values and included buttons
    // must fit into.
    super(_bindingComponent, _root, 7);
    this.resultCard = resultCard;
    this.resultTitle = resultTitle;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.resultSubtitle = resultSubtitle;
  }

  public abstract void setResultModel(OffboardingView resultModel);
}
