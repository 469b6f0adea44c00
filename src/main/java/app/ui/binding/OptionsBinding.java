/*
 * Exposes five nested TitledCheckboxBinding rows, a nested LoadingButtonBinding header and a
 * counter text, and holds a TermsViewModel that is set through an abstract setter. Each row
 * binding owns its own views and has its own setters for checked, label and enabled.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import onboarding.terms.TermsViewModel;

public abstract class OptionsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TitledCheckboxBinding firstOption;

    @NonNull
    public final TitledCheckboxBinding secondOption;

    @NonNull
    public final LoadingButtonBinding header;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final TitledCheckboxBinding thirdOption;

    @NonNull
    public final TitledCheckboxBinding fourthOption;

    @NonNull
    public final TitledCheckboxBinding fifthOption;

    public TermsViewModel mViewModel;

    /**
     * The header and counter sit between the second and third options in the parameter list. All
     * five options share one type, so only their positions keep them apart.
     */
    public OptionsBinding(Object _bindingComponent, View _root,
                             TitledCheckboxBinding firstOption,
                             TitledCheckboxBinding secondOption,
                             LoadingButtonBinding header,
                             TextView counterText,
                             TitledCheckboxBinding thirdOption,
                             TitledCheckboxBinding fourthOption,
                             TitledCheckboxBinding fifthOption) {
        // Reserves thirteen observed fields in the superclass for subclass change tracking.
        super(_bindingComponent, _root, 13);
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.header = header;
        this.counterText = counterText;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
    }

    public abstract void setViewModel(TermsViewModel viewModel);

}
