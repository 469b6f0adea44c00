/*
 * Abstract data-binding base that holds the layout's caption TextView and declares no bound
 * variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class CaptionBinding extends androidx.databinding.ViewDataBinding {
    public CaptionBinding(Object _bindingComponent, View _root
            , TextView caption) {
        // Zero observable local fields are registered.
        super(_bindingComponent, _root, 0);
        this.caption = caption;
    }
    @NonNull
    public final TextView caption;

}
