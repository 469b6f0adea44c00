package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.di.player.LessonItemContainerView;
import app.lesson2.LessonSharedViewModel;

import com.belriria.student.custom_view.button.CustomButton;

/**
 * Many parameters share a type (TextView, View, LinearLayout, CustomButton, ConstraintLayout). A
 * swapped argument still compiles and silently binds the wrong view.
 */
public abstract class FragmentLessonItemContainerBinding extends ViewDataBinding {
    /**
     * Holds the ConstraintLayout passed as root2, not the View handed to the superclass.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LottieTextBinding toolbar;
    @NonNull
    public final CustomButton submitButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView counterView;
    @NonNull
    public final LinearLayout miniGrammarLinearLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final Space pagerBottomSpace;
    @NonNull
    public final CustomButton skipButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final TextView rightLabel;
    @NonNull
    public final ConstraintLayout dragHandleView;

    @NonNull
    public final View submitBugButton;
    @NonNull
    public final ConstraintLayout validationSheet;
    /**
     * review and lesson are set independently through setReview and setLesson.
     */
    public LessonItemContainerView mReview;
    public LessonSharedViewModel mLesson;

    public FragmentLessonItemContainerBinding(Object bindingComponent, View root, ConstraintLayout root2, LottieTextBinding toolbar, CustomButton submitButton, TextView titleView, TextView subtitleView, TextView hintView, View dividerTop, View dividerBottom, LinearLayout optionsLayout, CoordinatorLayout coordinator, LinearLayout footerLayout, TextView counterView, LinearLayout actionsLayout, View divider, Space spacer, CustomButton skipButton, NestedScrollView scrollView, TextView leftLabel, TextView rightLabel, ConstraintLayout topContainer, ConstraintLayout bottomContainer) {
        super(6, root, bindingComponent);
        // The parameter named root goes only to the superclass; this field comes from root2.
        this.rootLayout = root2;
        this.toolbar = toolbar;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.optionsLayout = optionsLayout;
        this.coordinator = coordinator;
        this.footerLayout = footerLayout;
        this.counterView = counterView;
        this.miniGrammarLinearLayout = actionsLayout;
        this.divider = divider;
        this.pagerBottomSpace = spacer;
        this.skipButton = skipButton;
        this.scrollView = scrollView;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.dragHandleView = topContainer;
        this.validationSheet = bottomContainer;
        this.submitBugButton = root.findViewById(com.application.xeropan.R.id.submit_bug_button);
    }

    public abstract void setLesson(LessonSharedViewModel vm);

    public abstract void setReview(LessonItemContainerView vm);
}
