/*
 * Abstract binding base around a ShimmerFrameLayout, with a public Boolean loading slot that
 * subclasses set through setLoading. It observes nothing, since its local field count is 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding3
        extends ViewDataBinding {
    public Boolean loading;
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    public ShimmerBinding3(Object obj, View view, ShimmerFrameLayout shimmerView) {
        super(obj, view, 0);
        this.shimmerView = shimmerView;
    }

    public abstract void setLoading(Boolean loading);
}
