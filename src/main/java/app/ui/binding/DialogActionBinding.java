package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.content.TimerAppearance;
import app.content.TimerProgress;
import app.content.TimerTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Base binding for a timer action button with title and subtitle; each model has its own abstract
 * setter.
 */
public abstract class DialogActionBinding extends ViewDataBinding  {

    @NonNull
    public final View buttonView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * A boxed Boolean, so it may be null. onClick takes no arguments and returns Unit.
     */
    public Boolean enabled;
    public TimerProgress actionModel;
    public TimerAppearance stateModel;
    public TimerTime chipModel;
    public Function0<Unit> onClick;

    public DialogActionBinding(Object _bindingComponent, View _root, View buttonView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.buttonView = buttonView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setOnClick(Function0<Unit> onClick);

    public abstract void setActionModel(TimerProgress actionModel);

    public abstract void setChipModel(TimerTime chipModel);

    public abstract void setStateModel(TimerAppearance stateModel);

}
