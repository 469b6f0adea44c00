/*
 * Declares a title, a subtitle and a nested ImageWithShimmerBinding for one layout, plus the
 * MemorySolutionItem variable; one observable slot is reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dashboard.memory.MemorySolutionItem;

public abstract class ImageShimmerBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageWithShimmerBinding headerBinding;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public MemorySolutionItem mViewModel;

    /**
     * Unlike the field order, titleView is passed before the nested binding and subtitleView after
     * it.
     */
    public ImageShimmerBaseBinding(Object _bindingComponent, View _root, TextView titleView, ImageWithShimmerBinding headerBinding, TextView subtitleView) {
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.headerBinding = headerBinding;
        this.subtitleView = subtitleView;
    }
}
