/*
 * Holds typed references to a user progress summary screen: title, subtitle and hint texts, a
 * Lottie animation, a stats row, a card and a footer, an action button, a RecyclerView and an
 * included toolbar sub-binding. It declares two layout variables, a UserProgressSummaryView model
 * and a nullable Boolean loading flag, and concrete subclasses implement their abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.userprogress.UserProgressSummaryView;

import com.airbnb.lottie.LottieAnimationView;
import com.belriria.student.custom_view.button.CustomButton;

public abstract class FragmentUserProgressSummaryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView profileTitle;

  @NonNull
  public final LottieAnimationView profileAnimation;

  @NonNull
  public final TextView profileSubtitle;

  @NonNull
  public final LinearLayout profileStatsRow;

  @NonNull
  public final ConstraintLayout profileCard;

  @NonNull
  public final CustomButton profileAction;

  /**
   * The binding only exposes this list view; whoever uses the binding must attach the adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final ConstraintLayout profileFooter;

  @NonNull
  public final TextView profileHint;

  /**
   * The included layout's binding for the toolbar area.
   */
  @NonNull
  public final UserInfoHeaderBinding profileToolbar;

  public UserProgressSummaryView mProfileModel;

  /**
   * This is a boxed Boolean, so it can be null, and code that reads it must handle that case.
   */
  public Boolean mProfileLoading;

  public FragmentUserProgressSummaryBinding(Object _bindingComponent, View _root,
      TextView profileTitle, LottieAnimationView profileAnimation, TextView profileSubtitle,
      LinearLayout profileStatsRow, ConstraintLayout profileCard, CustomButton profileAction,
      RecyclerView profileList, ConstraintLayout profileFooter, TextView profileHint,
      UserInfoHeaderBinding profileToolbar) {
    // Reserves five observable local field slots.
    super(_bindingComponent, _root, 5);
    this.profileTitle = profileTitle;
    this.profileAnimation = profileAnimation;
    this.profileSubtitle = profileSubtitle;
    this.profileStatsRow = profileStatsRow;
    this.profileCard = profileCard;
    this.profileAction = profileAction;
    this.profileList = profileList;
    this.profileFooter = profileFooter;
    this.profileHint = profileHint;
    this.profileToolbar = profileToolbar;
  }

  public abstract void setProfileModel(UserProgressSummaryView profileModel);

  public abstract void setProfileLoading(Boolean profileLoading);
}
