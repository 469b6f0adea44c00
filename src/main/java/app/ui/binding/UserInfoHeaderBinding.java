package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Header with a title, an included shimmer binding and a Lottie view. The flag and two values are
 * set through the abstract setters.
 */
public abstract class UserInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageWithShimmerBinding includedProgress;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  public Boolean flag;

  public Integer firstValue;

  public Integer secondValue;

  public UserInfoHeaderBinding(Object _bindingComponent, View _root, ConstraintLayout root,
      TextView title, ImageWithShimmerBinding includedProgress, LottieAnimationView lottieAnimation) {
    // One observable field slot is reserved, hence 1.
    super(1, _root, _bindingComponent);
    this.root = root;
    this.title = title;
    // An included layout binding, not a view.
    this.includedProgress = includedProgress;
    this.lottieAnimation = lottieAnimation;
  }

  public abstract void setFlag(Boolean flag);

  public abstract void setFirstValue(Integer firstValue);

  public abstract void setSecondValue(Integer secondValue);
}
