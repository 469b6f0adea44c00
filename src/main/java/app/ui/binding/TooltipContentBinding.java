/*
 * Holds the three text views of a tooltip layout for subclasses; the constructor only stores the
 * views it is given, and no bound variables are declared at this level.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TooltipContentBinding extends ViewDataBinding {

    public static final int DEFAULT_STATE = 0x0;
    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView firstText;
    @androidx.annotation.NonNull
    public final android.widget.TextView secondText;
    @androidx.annotation.NonNull
    public final android.widget.TextView thirdText;

    public TooltipContentBinding(Object _bindingComponent, View _root, android.widget.TextView firstText, android.widget.TextView secondText, android.widget.TextView thirdText) {
        // With zero observed local fields, the base binding registers no listeners for this
        // layout.
        super((DataBindingComponent)_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
