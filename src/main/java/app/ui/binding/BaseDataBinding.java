/*
 * Abstract ViewDataBinding base that only reorders its constructor arguments before passing them
 * to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
    public BaseDataBinding(int bindingKeyCount, View root, Object objectToLock) {
        super(objectToLock, root, bindingKeyCount);
    }
}
