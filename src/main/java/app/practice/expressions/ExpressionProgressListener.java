/*
 * Lottie callback that, once a composition has loaded, moves the fragment's footer animation to a
 * progress value fixed at construction.
 */
package app.practice.expressions;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment;

import app.ui.binding.PracticeExpressionsBinding;

public final class ExpressionProgressListener implements LottieOnCompositionLoadedListener {
    public final PracticeExpressionsFragment fragment;
    /**
     * Passed unchanged to setProgress, where Lottie expects a fraction from 0 to 1.
     */
    public final float progress;

    public ExpressionProgressListener(PracticeExpressionsFragment fragment, float progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        // The binding may be null when loading completes; the update is then skipped rather than
        // throwing.
        PracticeExpressionsBinding binding = this.fragment.getCurrentBinding();
        if (binding != null) {
            binding.footer.animationView.setProgress(this.progress);
        }
    }
}
