/*
 * Base binding for a shimmer placeholder that a nullable isLoading flag shows or hides.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LoadingBaseBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * A Boolean object, so null is possible; subclasses must treat null as a value.
     */
    public Boolean mIsLoading;

    public LoadingBaseBinding(View _root, ShimmerFrameLayout shimmerLayout,
        Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Subclasses store the flag and schedule a rebind.
     */
    public abstract void setIsLoading(Boolean IsLoading);
}
