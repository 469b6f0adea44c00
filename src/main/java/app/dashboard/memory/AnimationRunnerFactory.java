/*
 * Creates a new CardAnimator on each get() call, giving it the AnimationEffects taken from the
 * single stored provider at that moment.
 */
package app.dashboard.memory;

import animation.AnimationEffects;
import dagger.internal.Factory;
import inject.InternalProvider;
import dagger.internal.Provider;

public final class AnimationRunnerFactory implements Factory {
  private final Provider<AnimationEffects> animationRunnerProvider;

  public AnimationRunnerFactory(InternalProvider animationRunnerProvider) {
    this.animationRunnerProvider = animationRunnerProvider;
  }

  @Override
  public Object get() {
    return new CardAnimator(animationRunnerProvider.get());
  }
}
