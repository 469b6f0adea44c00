/*
 * Dagger factory that creates a new SuspendedAnimationRunnerImpl on each get call, exposed through
 * a single holder-held instance.
 */
package animation;

import dagger.internal.Factory;

public final class ItemFactory implements Factory {
    @Override
    public final Object get() {
        // Nothing is cached, so every call returns a separate runner.
        return new SuspendedAnimationRunnerImpl();
    }

    public static final class InstanceHolder {
        private static final ItemFactory INSTANCE = new ItemFactory();

        public static ItemFactory getInstance() {
            return INSTANCE;
        }
    }
}
