/*
 * Declares thirteen view references of a form-like layout, text views and buttons, together with a
 * DebugHomeView view model field. The constructor stores each view in the field matching its
 * parameter position. A concrete subclass binds the views through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import debughome.DebugHomeView;

public abstract class RegistrationFormBinding extends ViewDataBinding {

    @NonNull
    public final TextView analyticalConsent;

    @NonNull
    public final Button fullScreenLoadingButton;

    @NonNull
    public final TextView userId;

    @NonNull
    public final TextView invitationCode;

    @NonNull
    public final TextView languageLevel;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextView marketingConsent;

    @NonNull
    public final Button backButton;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final TextView targetLanguage;

    @NonNull
    public final Button skipButton;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final TextView footerText;

    /**
     * A plain field, so assigning it directly schedules no rebind; only the subclass's
     * setViewModel does that.
     */
    public DebugHomeView mViewModel;

    /**
     * Parameter order is the contract with subclasses, which must pass views in exactly this
     * order. Many neighbours share a type, so a swapped argument still compiles.
     */
    public RegistrationFormBinding(Object _bindingComponent, View _root,
        TextView analyticalConsent, Button fullScreenLoadingButton, TextView userId,
        TextView invitationCode, TextView languageLevel, Button continueButton,
        TextView marketingConsent, Button backButton, Button nextButton, TextView targetLanguage,
        Button skipButton, Button retryButton, TextView footerText) {
        // Reserves no observed field slots.
        super(_bindingComponent, _root, 0);
        this.analyticalConsent = analyticalConsent;
        this.fullScreenLoadingButton = fullScreenLoadingButton;
        this.userId = userId;
        this.invitationCode = invitationCode;
        this.languageLevel = languageLevel;
        this.continueButton = continueButton;
        this.marketingConsent = marketingConsent;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.targetLanguage = targetLanguage;
        this.skipButton = skipButton;
        this.retryButton = retryButton;
        this.footerText = footerText;
    }

    public abstract void setViewModel(DebugHomeView viewModel);
}
