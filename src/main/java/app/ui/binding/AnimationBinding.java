/*
 * Holds a single Lottie animation view for a layout with no variables, and passes zero observed
 * fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LottieAnimationView animationView;

    public AnimationBinding(Object _bindingComponent, View _root,
                               LottieAnimationView animationView) {
        super(_bindingComponent, _root, 0);
        this.animationView = animationView;
    }

}
