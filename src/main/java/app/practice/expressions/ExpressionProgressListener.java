package app.practice.expressions;

import com.airbnb.lottie.CompositionLoadedListener;
import com.belriria.student.feature.dashboard.practice.practice_expressions.PracticeExpressionsFragment;

import app.ui.binding.PracticeExpressionsBinding;

public final class ExpressionProgressListener implements CompositionLoadedListener {
    public final PracticeExpressionsFragment fragment;
    public final float progress;

    public ExpressionProgressListener(PracticeExpressionsFragment fragment, float progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    /**
     * Runs once the Lottie composition has loaded, because setting progress earlier has no
     * composition to apply to.
     */
    @Override
    public final void onCompositionLoaded() {
        PracticeExpressionsBinding binding = PracticeExpressionsFragment.getCurrentBinding(this.fragment);
        // The binding is null after the fragment's view is gone; the progress is then dropped
        // silently.
        if (binding != null) {
            binding.progressLayout.progressAnimation.setProgress(this.progress);
        }
    }
}
