/*
 * Abstract holder for the four views of the empty lessons row, set once in the constructor, and
 * for the public model field that a subclass binds them from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.level.items.ListItem;

/**
 * Empty state of the practice lessons list: an image, a title and a description. model is null
 * until the row model is set.
 */
public abstract class PracticeLessonsEmptyBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    public ListItem.EmptyItem model;

    protected PracticeLessonsEmptyBindingBase(Object bindingComponent, View root, TextView descriptionView, ConstraintLayout container, ImageView imageView, TextView titleView) {
        // Passes zero local fields, so nothing is observed; a subclass's setter must request any
        // rebind.
        super(bindingComponent, root, 0);
        this.descriptionView = descriptionView;
        this.container = container;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
