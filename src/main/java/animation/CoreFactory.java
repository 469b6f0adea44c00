package animation;

import tm.b_2;

public final class CoreFactory implements b_2 {
    @Override
    public final Object get() {
        // Every call yields a new player; the holder shares just this stateless factory instance.
        return new AnimationPlayer();
    }

    public static final class InstanceHolder {
        private static final CoreFactory INSTANCE = new CoreFactory();

        public static CoreFactory getInstance() {
            return INSTANCE;
        }
    }
}
