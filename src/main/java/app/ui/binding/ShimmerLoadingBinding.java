/*
 * Abstract binding wrapping one ShimmerFrameLayout with no observable slots. A subclass implements
 * setLoading for a Boolean flag, and mLoading starts null, so an unset state differs from false.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLoadingBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerView;
    public Boolean mLoading;

    public ShimmerLoadingBinding(Object bindingComponent, View root, ShimmerFrameLayout shimmerView) {
        super(bindingComponent, root, 0);
        this.shimmerView = shimmerView;
    }

    public abstract void setLoading(Boolean loading);
}
