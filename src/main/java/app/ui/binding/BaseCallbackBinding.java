/*
 * Holds a public callbacks item and a separately passed root view for a layout binding that
 * observes no local fields, since it passes zero to its base constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.expressionlist2.ExpressionListItem;

public abstract class BaseCallbackBinding extends ViewDataBinding {
    public ExpressionListItem.DividerItem callbacks;
    @NonNull
    public final View root;

    public BaseCallbackBinding(Object _bindingComponent, View _root, View root) {
        super(_bindingComponent, _root, 0);
        this.root = root;
    }
}
