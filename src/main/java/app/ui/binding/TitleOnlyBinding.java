/*
 * Holds a single title text for an AnswerItem model, with no observed fields and no variable
 * setter; the model is a public field assigned directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.factory.exercise.AnswerItem;

public abstract class TitleOnlyBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView titleText;

    public AnswerItem mViewModel;

    public TitleOnlyBinding(Object _bindingComponent, View _root,
                               TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }

}
