/*
 * Abstract data-binding base for the profile screen. A subclass constructor hands in the final
 * references to the views and nested item bindings, and this class also holds a nullable model.
 * The model moves one way: setScreenModel forwards to the abstract setViewModel, and
 * getScreenModel reads back mViewModel. This class never writes mViewModel, so the getter shows a
 * model only after the subclass implementation stores it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.robinhood.ticker.TickerView;

import app.profile.ProfileView;

/**
 * The profile screen's views: the user header with the level ring, the name, collected xp and
 * current level texts, the language and level rows, the certificates and leaderboard links, three
 * learning-progress cards, the leave-review button and the dropdown notification. The screen
 * model is set through setViewModel (or the screenModel property).
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * The fields typed as other bindings wrap included layouts, so their own views are reached
   * through them, not directly from here. Every field is assigned once, in the constructor.
   */
  @NonNull public final ItemLearningProgressBinding timeSpentStat;
  @NonNull public final AppBarLayout appbarLayout;
  @NonNull public final ItemSupportBinding certificatesItem;
  @NonNull public final TickerView xpText;
  @NonNull public final ItemSelectableBinding iconItem;
  @NonNull public final ItemSelectableBinding titleItem;
  @NonNull public final View cityIllustration;
  @NonNull public final ItemSupportBinding leaderboardItem;
  @NonNull public final ConstraintLayout leaveReviewButton;
  @NonNull public final TextView currentLevelTextView;
  @NonNull public final DropdownNotificationHudBinding supportItem;
  @NonNull public final ConstraintLayout notificationHudContainer;
  @NonNull public final NestedScrollView scrollContainer;
  @NonNull public final ItemLearningProgressBinding starsStat;
  @NonNull public final ItemLearningProgressBinding streakStat;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final UserInfoHeaderBinding levelStat;
  @NonNull public final TextView fullNameText;

  /**
   * Null until the subclass's setViewModel stores a model; this class only reads it.
   */
  @Nullable protected ProfileView mViewModel;

  protected FragmentProfileBinding(Object _bindingComponent, View _root,
      ItemLearningProgressBinding timeSpentStat, AppBarLayout appbarLayout,
      ItemSupportBinding certificatesItem, TickerView xpText, ItemSelectableBinding iconItem,
      ItemSelectableBinding titleItem, View cityIllustration, ItemSupportBinding leaderboardItem,
      ConstraintLayout leaveReviewButton, TextView currentLevelTextView,
      DropdownNotificationHudBinding supportItem, ConstraintLayout notificationHudContainer,
      NestedScrollView scrollContainer, ItemLearningProgressBinding starsStat,
      ItemLearningProgressBinding streakStat, MaterialToolbar toolbar,
      UserInfoHeaderBinding levelStat, TextView fullNameText) {
    // 18 observed local fields: slots 0 to 17 of the impl's onFieldChange.
    super(_bindingComponent, _root, 18);
    // Each constructor argument is copied one to one, so the subclass must pass them in parameter
    // order. Arguments of the same type, such as the three ItemLearningProgressBinding cards,
    // would still compile if swapped and would land in the wrong fields.
    this.timeSpentStat = timeSpentStat;
    this.appbarLayout = appbarLayout;
    this.certificatesItem = certificatesItem;
    this.xpText = xpText;
    this.iconItem = iconItem;
    this.titleItem = titleItem;
    this.cityIllustration = cityIllustration;
    this.leaderboardItem = leaderboardItem;
    this.leaveReviewButton = leaveReviewButton;
    this.currentLevelTextView = currentLevelTextView;
    this.supportItem = supportItem;
    this.notificationHudContainer = notificationHudContainer;
    this.scrollContainer = scrollContainer;
    this.starsStat = starsStat;
    this.streakStat = streakStat;
    this.toolbar = toolbar;
    this.levelStat = levelStat;
    this.fullNameText = fullNameText;
  }

  /**
   * Every model change from this class goes through here, so the property setter and this method
   * cannot diverge.
   */
  public abstract void setViewModel(@Nullable ProfileView viewModel);

  @Nullable
  public ProfileView getScreenModel() {
    // Returns null before any model has been set.
    return mViewModel;
  }

  public void setScreenModel(@Nullable ProfileView screenModel) {
    // Delegates instead of writing mViewModel itself, so whatever the implementation does on a new
    // model also happens for property-style assignment.
    setViewModel(screenModel);
  }
}
