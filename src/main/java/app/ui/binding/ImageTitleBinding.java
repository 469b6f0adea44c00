/*
 * Declares a binding that exposes an image view, a title text view and a label string, leaving
 * setLabel for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView image;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
    // variables
    public String mLabel;

    public ImageTitleBinding(Object _bindingComponent, View _root, com.google.android.material.imageview.ShapeableImageView image, android.widget.TextView title) {
        // With a local field count of zero, no observable fields are tracked at this level.
        super((DataBindingComponent)_bindingComponent, _root, 0);
        this.image = image;
        this.title = title;
    }

    public abstract void setLabel(String Label);
}
