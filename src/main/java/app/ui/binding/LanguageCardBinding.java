/*
 * Abstract data-binding base for a language card with a title, subtitle, flag image, divider and
 * two included action buttons. It holds a language item and a text listener that subclasses bind
 * through their setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.choice.ChoiceViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class LanguageCardBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final View divider;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView flagImage;

  @NonNull
  public final LottieTextBinding leftButton;

  @NonNull
  public final LottieTextBinding rightButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters arrive with titleText first and are assigned to fields declared in a different
   * order, so the mapping is by name, not position.
   */
  public LanguageCardBinding(Object _bindingComponent, View _root, TextView titleText, View divider, com.google.android.material.imageview.ShapeableImageView flagImage,
      LottieTextBinding leftButton, LottieTextBinding rightButton, TextView subtitleText) {
    // Reserves four observable local-field slots for subclasses.
    super(_bindingComponent, _root, 4);
    this.titleText = titleText;
    this.divider = divider;
    this.flagImage = flagImage;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.subtitleText = subtitleText;
  }

  /**
   * The listener receives a String and returns Unit, which matches a Kotlin (String) -> Unit
   * function.
   */
  public abstract void setTextListener(Function1<String, Unit> textListener);

  public abstract void setLanguageItem(ChoiceViewModel languageItem);

  public ChoiceViewModel languageItem;

  public Function1<String, Unit> textListener;
}
