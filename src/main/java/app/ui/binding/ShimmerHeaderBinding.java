/*
 * Abstract binding that wraps a single ShimmerFrameLayout and declares a Boolean loading variable,
 * leaving setLoading to a subclass. The 0 passed to super reserves no observable field slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public Boolean loading;

    public ShimmerHeaderBinding(Object bindingComponent, View root, ShimmerFrameLayout shimmerLayout) {
        super(bindingComponent, root, 0);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setLoading(Boolean loading);
}
