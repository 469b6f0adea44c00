/*
 * Abstract data-binding base whose layout holds two TextViews and six nested bindings, two each of
 * ItemEditFieldBinding, LottieTextBinding and TitledCheckboxBinding, bound to a
 * ClassroomJoinViewModel through a subclass's setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import classroom.join.ClassroomJoinViewModel;

public abstract class ItemDetailBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Same-typed arguments such as leftIcon and centerIcon, or leftBadge and rightBadge, are told
     * apart only by position, so callers must pass them in this exact order.
     */
    public ItemDetailBinding(Object _bindingComponent, View _root
            , ItemEditFieldBinding leftIcon, TextView titleView, LottieTextBinding leftBadge,
                                ItemEditFieldBinding centerIcon, TitledCheckboxBinding centerBadge,
                                LottieTextBinding rightBadge, TitledCheckboxBinding rightIcon
            , TextView subtitleView) {
        // Registers twelve observable local fields with ViewDataBinding.
        super(_bindingComponent, _root, 12);
        this.leftIcon = leftIcon;
        this.titleView = titleView;
        this.leftBadge = leftBadge;
        this.centerIcon = centerIcon;
        this.centerBadge = centerBadge;
        this.rightBadge = rightBadge;
        this.rightIcon = rightIcon;
        this.subtitleView = subtitleView;
    }
    public abstract void setItem(ClassroomJoinViewModel item);
    @NonNull
    public final ItemEditFieldBinding leftIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LottieTextBinding leftBadge;
    @NonNull
    public final ItemEditFieldBinding centerIcon;
    @NonNull
    public final TitledCheckboxBinding centerBadge;
    @NonNull
    public final LottieTextBinding rightBadge;
    @NonNull
    public final TitledCheckboxBinding rightIcon;
    @NonNull
    public final TextView subtitleView;
    /**
     * Holds the item; setItem is abstract here, so how this field gets assigned depends on the
     * subclass.
     */
    public ClassroomJoinViewModel item;

}
