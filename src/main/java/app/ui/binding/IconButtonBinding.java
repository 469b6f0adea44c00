/*
 * Wraps one ImageButton and holds an ExpressionViewModel that is set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

public abstract class IconButtonBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageButton button;

    public app.di.expression.ExpressionViewModel mViewModel;

    public IconButtonBinding(Object _bindingComponent, View _root,
                                ImageButton button) {
        // Reserves one observed field, so subclasses can track a single observable value for
        // rebinding.
        super(_bindingComponent, _root, 1);
        this.button = button;
    }

    public abstract void setViewModel(app.di.expression.ExpressionViewModel viewModel);

}
