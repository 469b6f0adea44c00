/*
 * Declares a screen's app bar, toolbar, scroll view, a panel and five nested bindings, with a
 * TrialExplainerContract view model field that the concrete subclass sets through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import app.di.analytics.TrialExplainerContract;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ScreenToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout downloadAppPanel;

    @NonNull
    public final LottieTextBinding navigateButtonLayout;

    @NonNull
    public final CardBinding2 firstItem;

    @NonNull
    public final CardBinding2 secondItem;

    @NonNull
    public final CardBinding2 thirdItem;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final CardBinding2 fourthItem;

    public TrialExplainerContract mViewModel;

    /**
     * Parameter names differ from the fields they fill. rootLayout goes to downloadAppPanel and
     * navigation to navigateButtonLayout. headerText, subtitleText, footerText and badge go to
     * firstItem, secondItem, thirdItem and fourthItem, in that order.
     */
    public ScreenToolbarBinding(Object _bindingComponent, View _root, AppBarLayout appBar,
        ConstraintLayout rootLayout, LottieTextBinding navigation, CardBinding2 headerText,
        CardBinding2 subtitleText, CardBinding2 footerText, NestedScrollView scrollView,
        MaterialToolbar toolbar, CardBinding2 badge) {
        // Reserves five observed field slots for the subclass.
        super(_bindingComponent, _root, 5);
        this.appBar = appBar;
        this.downloadAppPanel = rootLayout;
        this.navigateButtonLayout = navigation;
        this.firstItem = headerText;
        this.secondItem = subtitleText;
        this.thirdItem = footerText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.fourthItem = badge;
    }

    public abstract void setViewModel(TrialExplainerContract viewModel);
}
