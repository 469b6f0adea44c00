/*
 * Abstract data-binding base for an expression detail layout. It exposes the container, the
 * expression and translation texts, the separator, and the favourite-button and audio-player
 * includes, and holds the expression variable bound through setExpression.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.expression2.ExpressionItemViewModel;

public abstract class ExpressionDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AudioPlayerViewBinding audioPlayerView;

  @NonNull
  public final TextView expressionText;

  @NonNull
  public final IconButtonBinding favouriteView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView translationText;

  public ExpressionDetailBinding(Object _bindingComponent, View _root,
      FrameLayout container, AudioPlayerViewBinding audioPlayerView, TextView expressionText,
      IconButtonBinding favouriteView, View separator, TextView translationText) {
    // Three local fields. FragmentExpressionBinding uses id 0 for the audio player include, id 1
    // for the expression StateFlow and id 2 for the favourite include.
    super(_bindingComponent, _root, 3);
    this.container = container;
    this.audioPlayerView = audioPlayerView;
    this.expressionText = expressionText;
    this.favouriteView = favouriteView;
    this.separator = separator;
    this.translationText = translationText;
  }

  public abstract void setExpression(ExpressionItemViewModel expression);

  public ExpressionItemViewModel expression;
}
