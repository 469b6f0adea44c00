/*
 * Binds an EmptyItem card with title and subtitle texts, an icon and a ConstraintLayout root, with
 * no observed fields and no variable setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.level.items.ListItem;

public abstract class ListItemCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    public ListItem.EmptyItem mItem;

    /**
     * The constructor order is title, root layout, icon, then subtitle. Both texts are TextViews,
     * so a swapped pair compiles and binds the wrong view.
     */
    public ListItemCardBinding(Object _bindingComponent, View _root,
                                  TextView titleText,
                                  ConstraintLayout rootLayout,
                                  ImageView icon,
                                  TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.subtitleText = subtitleText;
    }

}
