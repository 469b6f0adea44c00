/*
 * Abstract data-binding holder for a footer with a title, subtitle and message text, a close
 * button and two nested button bindings. A subclass implements the two setters, which take an
 * OnboardingView and a WelcomeViewModel; the matching m-fields start null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import onboarding.OnboardingView;
import app.factory.language.WelcomeViewModel;

public abstract class ActionFooterBinding extends ViewDataBinding {

    @NonNull
    public final LottieTextBinding primaryAction;
    @NonNull
    public final LottieLoadingBinding actionButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView subtitleView;
    public WelcomeViewModel mFooterAction;
    public OnboardingView mFooterData;

    public ActionFooterBinding(Object bindingComponent, View root, LottieTextBinding primaryAction, LottieLoadingBinding actionButton, TextView titleView, ImageButton closeButton, TextView messageView, TextView subtitleView) {
        // The 3 passed to ViewDataBinding is the number of observable local fields the subclass
        // may track, so it sizes that many listener slots.
        super(bindingComponent, root, 3);
        this.primaryAction = primaryAction;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.messageView = messageView;
        this.subtitleView = subtitleView;
    }

    public abstract void setFooterData(OnboardingView footerData);

    public abstract void setFooterAction(WelcomeViewModel footerAction);
}
