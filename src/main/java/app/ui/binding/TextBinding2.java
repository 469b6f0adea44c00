package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A single title view, with no bound variables and no local field slots.
 */
public abstract class TextBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final TextView titleView;

    public TextBinding2(Object bindingComponent, View view, TextView titleView) {
        super(0, view, bindingComponent);
        this.titleView = titleView;
    }
}
