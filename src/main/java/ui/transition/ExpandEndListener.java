/*
 * Bridges an Animator's end event to ExpandableTransformationBehavior by calling its static
 * notifyAnimationEnd with the stored behavior. Only onAnimationEnd is overridden; the other
 * callbacks keep AnimatorListenerAdapter's empty defaults.
 */
package ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

/**
 * Notifies the behavior once its expand animation has ended.
 */
public final class ExpandEndListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandEndListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ExpandableTransformationBehavior.notifyAnimationEnd(this.behavior);
    }
}
