/*
 * Abstract data binding for a title, a message and two included loading-button bindings, left and
 * right, with an InstitutionalLoginViewModel that subclasses supply through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import di.institutional.InstitutionalLoginViewModel;

public abstract class InstitutionalLoginBinding extends ViewDataBinding {
    @NonNull
    public final LottieTextBinding leftButton;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final LottieTextBinding rightButton;
    @NonNull
    public final TextView titleView;
    public InstitutionalLoginViewModel viewModel;

    public abstract void setViewModel(InstitutionalLoginViewModel institutionalLoginViewModel);

    public InstitutionalLoginBinding(Object bindingComponent, View view, TextView titleView, LottieTextBinding leftButton, LottieTextBinding rightButton, TextView messageView) {
        // Four observable local field slots are reserved, so up to four observables can be tracked
        // via onFieldChange.
        super(bindingComponent, view, 4);
        this.titleView = titleView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.messageView = messageView;
    }
}
