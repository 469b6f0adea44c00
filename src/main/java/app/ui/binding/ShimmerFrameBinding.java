/*
 * Wraps a single shimmer frame layout with a Boolean loading value that a concrete subclass sets
 * through setLoading and applies when binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerFrameBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Boxed, so it stays null until set rather than defaulting to false.
     */
    public Boolean mLoading;

    public ShimmerFrameBinding(Object _bindingComponent, View _root,
        ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, 0);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setLoading(Boolean loading);
}
