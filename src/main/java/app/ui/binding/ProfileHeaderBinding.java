/*
 * Declares a header layout's title, subtitle and two nested button bindings, with an
 * InAppMessageView field that the concrete subclass sets through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import app.di.notifications.InAppMessageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final LottieTextBinding leftButton;

    @NonNull
    public final LottieTextBinding rightButton;

    @NonNull
    public final TextView subtitle;

    public InAppMessageView mViewModel;

    public ProfileHeaderBinding(Object _bindingComponent, View _root, TextView title,
        LottieTextBinding leftButton, LottieTextBinding rightButton, TextView subtitle) {
        // Reserves three observed field slots for the subclass.
        super(_bindingComponent, _root, 3);
        this.title = title;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.subtitle = subtitle;
    }

    public abstract void setViewModel(InAppMessageView viewModel);
}
