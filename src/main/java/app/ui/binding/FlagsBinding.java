package app.ui.binding;

import android.view.View;

/**
 * Base whose subclasses pass their own local field count; NO_FLAGS is zero.
 */
public abstract class FlagsBinding extends androidx.databinding.ViewDataBinding {
    public FlagsBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public static final int NO_FLAGS = 0;

}
