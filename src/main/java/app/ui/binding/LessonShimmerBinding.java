/*
 * Abstract data binding holding a shimmer layout and a nullable loading flag that subclasses set
 * through setLoading.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LessonShimmerBinding extends ViewDataBinding {
    public Boolean loading;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public abstract void setLoading(Boolean loading);

    public LessonShimmerBinding(Object bindingComponent, View view, ShimmerFrameLayout shimmerLayout) {
        // There are no observable fields; loading reaches the views only via setLoading.
        super(bindingComponent, view, 0);
        this.shimmerLayout = shimmerLayout;
    }
}
