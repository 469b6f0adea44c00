/*
 * Abstract data-binding base for a product card: it keeps the card's text views, the card
 * container and three nested bindings as final fields. It also has a public
 * SettingsViewModel.ProductCard slot for a subclass to fill. It gives ViewDataBinding a local
 * field count of 3 and has no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import billing.purchase.SettingsViewModel;

import com.google.android.material.card.MaterialCardView;

public abstract class BaseProductCardBinding
        extends ViewDataBinding {
    @NonNull
    public final ContentBinding firstAction;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final ShimmerBinding footer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final ContentBinding secondAction;
    public SettingsViewModel.ProductCard viewModel;

    /**
     * The arguments come in a different order from the field declarations (title first, footer
     * last), so a subclass must pass its views in this constructor order.
     */
    public BaseProductCardBinding(Object obj, View view, TextView titleView, ContentBinding firstAction, ContentBinding secondAction, TextView subtitleView, TextView valueView, TextView badgeView, MaterialCardView cardView, TextView captionView, ShimmerBinding footer) {
        super(obj, view, 3);
        this.titleView = titleView;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.badgeView = badgeView;
        this.cardView = cardView;
        this.captionView = captionView;
        this.footer = footer;
    }
}
