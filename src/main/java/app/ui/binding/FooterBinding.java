/*
 * Abstract data binding that pairs a message text view with an included loading-button binding and
 * exposes an UpdateVersionViewModel through setViewModel, which subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.updateversion.UpdateVersionViewModel;

public abstract class FooterBinding extends ViewDataBinding {
    @NonNull
    public final LottieTextBinding loadingButton;
    @NonNull
    public final TextView messageView;
    public UpdateVersionViewModel viewModel;

    public abstract void setViewModel(UpdateVersionViewModel updateVersionViewModel);

    public FooterBinding(Object bindingComponent, View view, LottieTextBinding loadingButton, TextView messageView) {
        // Three observable local field slots are reserved for change tracking.
        super(bindingComponent, view, 3);
        this.loadingButton = loadingButton;
        this.messageView = messageView;
    }
}
