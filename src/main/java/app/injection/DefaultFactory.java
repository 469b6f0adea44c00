/*
 * Dagger factory that returns a new LessonItemMapper for each get call, reusing one factory
 * instance from InstanceHolder.
 */
package app.injection;

import dagger.internal.Factory;

public final class DefaultFactory implements Factory {
    @Override
    public final Object get() {
        // Nothing is cached, so every call returns a separate mapper.
        return new LessonItemMapper();
    }

    public static final class InstanceHolder {
        private static final DefaultFactory INSTANCE = new DefaultFactory();

        public static DefaultFactory getInstance() {
            return INSTANCE;
        }
    }
}
