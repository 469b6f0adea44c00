package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

/** An image with a shimmer placeholder around it (layout image_shimmer_item). */
public abstract class ImageShimmerItemBinding extends ViewDataBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final ShapeableImageView image;

    protected ImageShimmerItemBinding(Object bindingComponent, View root, int localFieldCount,
            ShimmerFrameLayout shimmerLayout, ShapeableImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.image = image;
    }
}
