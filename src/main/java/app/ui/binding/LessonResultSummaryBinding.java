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
    public final LottieAnimationView lottieIntro;

    @NonNull
    public final LottieAnimationView lottieCorrect;

    @NonNull
    public final LottieAnimationView lottieWrong;

    @NonNull
    public final LottieAnimationView lottieStar;

    @NonNull
    public final LottieAnimationView lottieConfetti;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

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
        this.lottieIntro = lottieIntro;
        this.lottieCorrect = lottieCorrect;
        this.lottieWrong = lottieWrong;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.lottieHint = lottieHint;
        this.divider = divider;
        this.hintText = hintText;
        this.actionButton = actionButton;
        this.scoreText = scoreText;
        this.timeText = timeText;
        this.lottieStar = lottieStar;
        this.lottieConfetti = lottieConfetti;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.counterText = counterText;
        this.lottieTimer = lottieTimer;
        this.footerText = footerText;
    }

    public abstract void setViewModel(LessonResultSummaryContract viewModel);

    public abstract void setLoading(Boolean loading);

}
