/*
 * Keeps an expression row's views for a subclass that binds expressionItem into them. No observed
 * slots are reserved, so the row changes only when the item is rebound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.expressionlist2.ExpressionListItem;

/**
 * One expression row: the expression, its translation, the strength icon and the favourite
 * button. expressionItem is null until the row model is set.
 */
public abstract class ExpressionFavouriteBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView expressionText;
    @NonNull
    public final ImageButton favouriteButton;
    @NonNull
    public final View strengthIcon;
    @NonNull
    public final TextView translatedText;
    /**
     * Public and mutable with no setter here, so assigning it directly schedules no rebind.
     */
    public ExpressionListItem.ExpressionItem expressionItem;

    protected ExpressionFavouriteBindingBase(Object bindingComponent, View root, TextView expressionText, ImageButton favouriteButton, View strengthIcon, TextView translatedText) {
        super(bindingComponent, root, 0);
        this.expressionText = expressionText;
        this.favouriteButton = favouriteButton;
        this.strengthIcon = strengthIcon;
        this.translatedText = translatedText;
    }
}
