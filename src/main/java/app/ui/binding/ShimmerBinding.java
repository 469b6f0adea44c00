/*
 * Holds typed references to a shimmer placeholder's root and its ShimmerFrameLayout, plus a
 * nullable Boolean visibility variable whose setter subclasses implement; no observable field
 * slots are reserved.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout shimmerRoot;

  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  /**
   * This is a boxed Boolean, so it is null until a value is set.
   */
  public Boolean mShimmerVisible;

  public ShimmerBinding(Object _bindingComponent, View _root, ConstraintLayout shimmerRoot,
      ShimmerFrameLayout shimmerFrame) {
    super(_bindingComponent, _root, 0);
    this.shimmerRoot = shimmerRoot;
    this.shimmerFrame = shimmerFrame;
  }

  public abstract void setShimmerVisible(Boolean shimmerVisible);
}
