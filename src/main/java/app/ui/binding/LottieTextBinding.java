package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import app.model.ButtonStyle;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binding for a title text with a Lottie animation. Enabled state, loading state, text, click
 * listener and style are held in the m-fields and applied by the concrete subclass through these
 * setters.
 */
public abstract class LottieTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final LottieAnimationView animationView;
    public Boolean mEnabled;
    public Boolean mLoading;
    public String mText;
    public Function0<Unit> mClickListener;
    public ButtonStyle mActionHandler;

    public LottieTextBinding(Object bindingComponent, View root, TextView titleView, LottieAnimationView animationView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.animationView = animationView;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setLoading(Boolean loading);

    public abstract void setText(String text);

    public abstract void setClickListener(Function0<Unit> clickListener);

    public abstract void setActionHandler(ButtonStyle actionHandler);
}
