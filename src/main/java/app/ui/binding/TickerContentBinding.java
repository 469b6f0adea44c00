/*
 * Abstract binding for a card that shows an icon, a label and a TickerView. It declares setters
 * for a content string, a click action and a CardState model, each backed by a public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.practice.expressions.CardState;

public abstract class TickerContentBinding extends ViewDataBinding {
    public String contentText;
    @NonNull
    public final ImageView iconView;
    public Function0<Unit> onClickAction;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TickerView tickerView;
    public CardState viewModel;

    public abstract void setContentText(final String p0);

    public abstract void setOnClickAction(final Function0<Unit> p0);

    public abstract void setViewModel(final CardState p0);

    public TickerContentBinding(final Object bindingComponent, final View view, final ImageView iconView, final TickerView tickerView, final TextView labelView) {
        // Zero reserves no observable local fields at this level.
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.tickerView = tickerView;
        this.labelView = labelView;
    }
}
