/*
 * Dagger factory that builds a new AnimationPlayer on each get call; one shared factory instance
 * lives in InstanceHolder.
 */
package animation;

import dagger.internal.Factory;

public final class CoreFactory implements Factory {
    @Override
    public final Object get() {
        // Nothing is cached, so every call returns a separate player.
        return new AnimationPlayer();
    }

    public static final class InstanceHolder {
        private static final CoreFactory INSTANCE = new CoreFactory();

        public static CoreFactory getInstance() {
            return INSTANCE;
        }
    }
}
