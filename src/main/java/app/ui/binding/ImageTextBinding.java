/*
 * Declares an image and two text views for a layout whose concrete binding receives a Level
 * through setImageSource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import feature.onboarding.items.Level;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public Level imageSource;

  public ImageTextBinding(Object _bindingComponent, View _root, ShapeableImageView image,
      TextView title, TextView subtitle) {
    // Zero local observable field slots are reserved, so this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setImageSource(Level imageSource);
}
