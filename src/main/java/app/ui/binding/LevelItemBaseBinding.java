/*
 * Holds the five views of a level list row (icon, root layout, lock view, title and subtitle) and
 * the NextLevelItem that a subclass binds into them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.level.items.ListItem;

public abstract class LevelItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View lockView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Set by the subclass's setVariable; null until the first item is assigned.
     */
    public ListItem.NextLevelItem mItem;

    public LevelItemBaseBinding(Object _bindingComponent, View _root,
        ImageView icon, ConstraintLayout root, View lockView, TextView subtitleView,
        TextView titleView) {
        // Zero listener slots: changes inside the item are not observed, only a newly assigned
        // item triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.root = root;
        this.lockView = lockView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
