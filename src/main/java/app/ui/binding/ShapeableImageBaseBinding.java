/*
 * Declares an onboarding item with a shapeable image and a title, bound to a Level and a separate
 * image URL string.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import feature.onboarding.items.Level;

public abstract class ShapeableImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView title;

    public Level mItem;

    public String mImageUrl;

    public ShapeableImageBaseBinding(Object _bindingComponent, View _root,
        ShapeableImageView image, TextView title) {
        // Zero listener slots: only the two setters below trigger rebinds.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.title = title;
    }

    /**
     * The item and the image URL are set separately, and each one updates its own field.
     */
    public abstract void setItem(Level Item);

    public abstract void setImageUrl(String ImageUrl);
}
