package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.level.items.ListItem;

/**
 * A level-content section header: icon, level illustration with its overlay and inner shadow,
 * title, subtitle and star counter, plus the included loading shimmer. The header item is set
 * through setModel.
 */
public abstract class LevelContentHeaderItemBindingBase extends ViewDataBinding {
  @NonNull public final View headerSpace;
  @NonNull public final ShapeableImageView headerIcon;
  @NonNull public final ShapeableImageView illustration;
  @NonNull public final ShapeableImageView illustrationOverlay;
  @NonNull public final View innerShadow;
  @NonNull public final ShimmerLoadingBinding shimmer;
  @NonNull public final View progressSpace;
  @NonNull public final TextView progressCounter;
  @NonNull public final TextView subtitleView;
  @NonNull public final TextView titleView;

  @Nullable protected ListItem.HeaderItem model;

  protected LevelContentHeaderItemBindingBase(Object _bindingComponent, View _root, View headerSpace,
      ShapeableImageView headerIcon, ShapeableImageView illustration,
      ShapeableImageView illustrationOverlay, View innerShadow, ShimmerLoadingBinding shimmer,
      View progressSpace, TextView progressCounter, TextView subtitleView, TextView titleView) {
    // One observed local field: the included shimmer binding.
    super(_bindingComponent, _root, 1);
    this.headerSpace = headerSpace;
    this.headerIcon = headerIcon;
    this.illustration = illustration;
    this.illustrationOverlay = illustrationOverlay;
    this.innerShadow = innerShadow;
    this.shimmer = shimmer;
    this.progressSpace = progressSpace;
    this.progressCounter = progressCounter;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Nullable
  public ListItem.HeaderItem getModel() {
    return model;
  }

  /** Sets the header item; returns true as the value was accepted. */
  public abstract boolean setModel(@Nullable Object model);
}
