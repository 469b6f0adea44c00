/*
 * Holds the shimmer frame and the boxed loading flag for shimmer placeholder layouts; no
 * observable slot is reserved.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding2 extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    /**
     * Boxed, so it can be null; ItemConversationGroupShimmerBinding treats null as false.
     */
    public Boolean mLoading;

    public ShimmerBinding2(View _root, ShimmerFrameLayout shimmerView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.shimmerView = shimmerView;
    }

    public abstract void setLoading(Boolean loading);
}
