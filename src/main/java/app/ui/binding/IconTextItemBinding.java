/*
 * Binds an icon with title and subtitle texts for an ExpressionCategoryItem model, with no
 * observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import items.ExpressionListItem;

public abstract class IconTextItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    public ExpressionListItem.ExpressionCategoryItem mViewModel;

    /**
     * Unlike most bindings here, this constructor takes the root first and the binding component
     * last, and the icon comes before both texts. The title and subtitle share a type, so their
     * order must match.
     */
    public IconTextItemBinding(View _root, ImageView icon,
                                  TextView titleText,
                                  TextView subtitleText, Object bindingComponent) {
        super(bindingComponent, _root, 0);
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
    }

}
