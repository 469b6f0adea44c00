/*
 * Wraps a title text between a left and a right divider view, and holds a TitledHeaderItem model
 * field. It reserves no observed fields and declares no setter for the model, so the field is
 * assigned directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class DividerTitleBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View leftDivider;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final TextView titleText;

    public feature.onboarding.items.TitledHeaderItem mViewModel;

    public DividerTitleBinding(Object _bindingComponent, View _root,
                                  View leftDivider,
                                  View rightDivider,
                                  TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.titleText = titleText;
    }

}
