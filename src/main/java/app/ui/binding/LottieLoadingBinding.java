/*
 * Abstract binding for a layout that has a Lottie animation view and a message TextView inside a
 * FrameLayout container. It declares setters for enabled and visible flags, an animation-end
 * callback and an AuthButtonStyle, with public fields for each. ItemAuthenticationButtonBinding
 * drives it as an included layout through setIsVisible, setViewModel and setIsEnabled.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.AuthButtonStyle;

public abstract class LottieLoadingBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final TextView messageView;

    public Boolean isEnabledValue;

    public Boolean isVisibleValue;

    public Function0<Unit> onAnimationEnd;

    public AuthButtonStyle viewModel;

    public abstract void setIsEnabled(final Boolean p0);

    public abstract void setIsVisible(final Boolean p0);

    public abstract void setOnAnimationEnd(final Function0<Unit> p0);

    public abstract void setViewModel(final AuthButtonStyle p0);

    public LottieLoadingBinding(final Object bindingComponent, final View view, final FrameLayout containerLayout, final TextView messageView, final LottieAnimationView animationView) {
        // Zero reserves no observable local fields at this level.
        super(bindingComponent, view, 0);
        this.containerLayout = containerLayout;
        this.messageView = messageView;
        this.animationView = animationView;
    }
}
