package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.belriria.student.custom_view.button.CustomButton;

import app.di.lesson.LessonResultSummaryContract;

/**
 * Holds the views of the lesson result summary layout and its two variables, the view model and
 * the loading flag. Subclasses supply the setters.
 */
public abstract class LessonResultSummaryBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LottieAnimationView lessonCompletedAnimation;

    @NonNull
    public final LottieAnimationView animationView1;

    @NonNull
    public final LottieAnimationView animationView2;

    @NonNull
    public final LottieAnimationView animationView3;

    @NonNull
    public final LottieAnimationView confettiAnimation;

    @NonNull
    public final ConstraintLayout summaryContainer;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView examLessonCorrectionSubTitle;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final LinearLayout correctAnswersContainerView;

    @NonNull
    public final LinearLayout subTitleContainer;

    @NonNull
    public final com.belriria.student.custom_view.button.CustomButton actionButton;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final LottieAnimationView lottieTimer;

    @NonNull
    public final LottieAnimationView lottieHint;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View divider;

    public LessonResultSummaryContract mViewModel;

    /**
     * A boxed Boolean, so it stays null until setLoading runs.
     */
    public Boolean mLoading;

    /**
     * Parameters arrive in a different order from the field declarations. Many share a type
     * (TextView, LottieAnimationView), so swapping two arguments still compiles but binds the
     * wrong view.
     */
    public LessonResultSummaryBinding(Object _bindingComponent, View _root,
                                         LottieAnimationView lottieIntro,
                                         LottieAnimationView lottieCorrect,
                                         LottieAnimationView lottieWrong,
                                         ConstraintLayout container,
                                         TextView titleText,
                                         TextView subtitleText,
                                         LottieAnimationView lottieHint,
                                         View divider,
                                         TextView hintText,
                                         com.belriria.student.custom_view.button.CustomButton actionButton,
                                         TextView scoreText,
                                         TextView timeText,
                                         LottieAnimationView lottieStar,
                                         LottieAnimationView lottieConfetti,
                                         LinearLayout leftPanel,
                                         LinearLayout rightPanel,
                                         TextView counterText,
                                         LottieAnimationView lottieTimer,
                                         TextView footerText) {
        // The leading 2 is the local field count handed to the superclass, in the same position
        // BaseBindingZero names it.
        super(2, _root, _bindingComponent);
        this.lessonCompletedAnimation = lottieIntro;
        this.animationView1 = lottieCorrect;
        this.animationView2 = lottieWrong;
        this.summaryContainer = container;
        this.titleTextView = titleText;
        this.examLessonCorrectionSubTitle = subtitleText;
        this.lottieHint = lottieHint;
        this.divider = divider;
        this.hintText = hintText;
        this.actionButton = actionButton;
        this.scoreText = scoreText;
        this.timeText = timeText;
        this.animationView3 = lottieStar;
        this.confettiAnimation = lottieConfetti;
        this.correctAnswersContainerView = leftPanel;
        this.subTitleContainer = rightPanel;
        this.counterText = counterText;
        this.lottieTimer = lottieTimer;
        this.footerText = footerText;
    }

    public abstract void setViewModel(LessonResultSummaryContract viewModel);

    public abstract void setLoading(Boolean loading);

}
