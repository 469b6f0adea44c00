/*
 * Groups a shapeable avatar image, a placeholder icon and a ShimmerFrameLayout for one layout. It
 * has no model and no observed fields, so callers drive all three views directly through the
 * public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageWithShimmerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ImageView placeholderIcon;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ImageWithShimmerBinding(Object _bindingComponent, View _root,
                                      ShapeableImageView avatarImage,
                                      ImageView placeholderIcon,
                                      ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.placeholderIcon = placeholderIcon;
        this.shimmerLayout = shimmerLayout;
    }

}
