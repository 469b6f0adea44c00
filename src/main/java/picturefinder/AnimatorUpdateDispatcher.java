/*
 * Animator listener that routes each animation frame to one of two update methods of a
 * TouchIndicatorDrawable, chosen once by the case index given at construction.
 */
package picturefinder;

import android.animation.ValueAnimator;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener
{
    // Selects which update handler of the target runs.
    public final int mCaseIndex;
    public final TouchIndicatorDrawable mTarget;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        int caseIndex = mCaseIndex;
        TouchIndicatorDrawable target = mTarget;
        switch (caseIndex)
        {
            case 0:
                target.updateTouchRadius(animation);
                break;

            // Any index other than 0, including negative ones, runs the alpha fade update.
            default:
                target.updateTouchAlphaFade(animation);
        }
    }

    public AnimatorUpdateDispatcher(TouchIndicatorDrawable target, int caseIndex)
    {
        mCaseIndex = caseIndex;
        mTarget = target;
    }
}
