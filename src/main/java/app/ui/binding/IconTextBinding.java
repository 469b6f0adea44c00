/*
 * Abstract binding holding an icon image and a text label with no observable slots. mIconData has
 * no setter declared in this class and starts null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import icon.IconData;

public abstract class IconTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    public IconData mIconData;

    public IconTextBinding(Object bindingComponent, View root, ImageView iconView, TextView labelView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
