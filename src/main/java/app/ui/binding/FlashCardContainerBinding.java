/*
 * Abstract binding base that takes its local field count first and passes it on to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
public abstract class FlashCardContainerBinding
        extends ViewDataBinding {
    public FlashCardContainerBinding(int localFieldCount, View view, Object obj) {
        super(obj, view, localFieldCount);
    }
}
