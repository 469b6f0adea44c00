/*
 * Exposes a MaterialToolbar, a title text and two nested bindings, a LoadingButtonBinding and a
 * UserInfoBinding. It holds a ProDetailsViewModel that is set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarScreenBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LoadingButtonBinding loadingButton;

    /**
     * Included binding for a header, so its views are reached through it rather than directly.
     */
    @NonNull
    public final UserInfoBinding headerBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MaterialToolbar toolbar;

    public app.prodetails.ProDetailsViewModel mViewModel;

    public ToolbarScreenBinding(Object _bindingComponent, View _root,
                                   LoadingButtonBinding loadingButton,
                                   UserInfoBinding headerBinding,
                                   TextView titleText,
                                   MaterialToolbar toolbar) {
        // Reserves four observed fields in the superclass, so subclasses can watch up to four
        // observable values.
        super(_bindingComponent, _root, 4);
        this.loadingButton = loadingButton;
        this.headerBinding = headerBinding;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(app.prodetails.ProDetailsViewModel viewModel);

}
