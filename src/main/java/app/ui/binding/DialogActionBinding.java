/*
 * Declares the abstract binding for a timer-style action view with a background view, two text
 * views and five bindable variables set through abstract setters. The setTimer methods are
 * adapters that forward to those setters, so callers using the timer names and callers using the
 * model names update the same variables.
 */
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

public abstract class DialogActionBinding extends ViewDataBinding  {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView labelText;
    public Boolean mEnabled;
    public TimerProgress mMobileActionModel;
    public TimerAppearance mStateModel;
    public TimerTime mMobileChipModel;
    public Function0<Unit> mMobileOnClick;

    /**
     * The parameter names differ from the field names: buttonView becomes backgroundView,
     * titleText becomes timeText and subtitleText becomes labelText.
     */
    public DialogActionBinding(Object _bindingComponent, View _root, View buttonView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.backgroundView = buttonView;
        this.timeText = titleText;
        this.labelText = subtitleText;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setOnClick(Function0<Unit> onClick);

    public abstract void setActionModel(TimerProgress actionModel);

    public abstract void setChipModel(TimerTime chipModel);

    public abstract void setStateModel(TimerAppearance stateModel);

    // The setter names the lesson and classroom screens call.
    @SuppressWarnings("unchecked")
    public void setOnTimerClick(Function0<?> onClick) { setOnClick((Function0<Unit>) onClick); }

    public void setTimerEnabled(Boolean enabled) { setEnabled(enabled); }

    /**
     * The names do not line up one to one: appearance goes to the state model, time to the chip
     * model and progress to the action model.
     */
    public void setTimerAppearance(TimerAppearance appearance) { setStateModel(appearance); }

    public void setTimerTime(TimerTime time) { setChipModel(time); }

    public void setTimerProgress(TimerProgress progress) { setActionModel(progress); }

}
