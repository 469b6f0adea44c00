/*
 * Abstract data binding for a layout made of an app bar with toolbar, a ticker, a scroll view with
 * constraint layouts, two text views and nine nested include bindings: tickers, text-only rows,
 * assignment buttons, shimmer text and a user info header. Each view is a final field set once by
 * the constructor, and the ProfileView model lives in mViewModel. The concrete subclass implements
 * setViewModel and rebinds the nested bindings along with this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.robinhood.ticker.TickerView;

public abstract class AppBarContentBinding extends ViewDataBinding {

  @NonNull
  public final TickerBinding header;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextOnlyBinding bottomContent;

  @NonNull
  public final TickerView tickerView;

  @NonNull
  public final ItemAssignmentBinding firstButton;

  @NonNull
  public final ItemAssignmentBinding secondButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextOnlyBinding footer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TickerBinding leftIcon;

  @NonNull
  public final TickerBinding rightIcon;

  @NonNull
  public final ShimmerTextBinding toolbarContent;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final UserInfoHeaderBinding loadingView;

  public ProfileView mViewModel;

  /**
   * Fields are assigned by name, not by their order in the field list, so a subclass must pass
   * views in this parameter order: divider comes before footer and container, and subtitleView
   * comes last.
   */
  public AppBarContentBinding(Object _bindingComponent, View _root, TickerBinding header,
      AppBarLayout appBar, TextOnlyBinding bottomContent, TickerView tickerView,
      ItemAssignmentBinding firstButton, ItemAssignmentBinding secondButton, View divider,
      TextOnlyBinding footer, ConstraintLayout container, TextView titleView,
      ShimmerTextBinding toolbarContent, ConstraintLayout contentLayout,
      NestedScrollView scrollView, TickerBinding leftIcon, TickerBinding rightIcon,
      MaterialToolbar toolbar, UserInfoHeaderBinding loadingView, TextView subtitleView) {
    // ViewDataBinding takes 18 as the number of local observable field slots, so a subclass can
    // register up to 18 observed objects, with ids 0 to 17.
    super(_bindingComponent, _root, 18);
    this.header = header;
    this.appBar = appBar;
    this.bottomContent = bottomContent;
    this.tickerView = tickerView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.divider = divider;
    this.footer = footer;
    this.container = container;
    this.titleView = titleView;
    this.toolbarContent = toolbarContent;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.toolbar = toolbar;
    this.loadingView = loadingView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(ProfileView viewModel);
}
