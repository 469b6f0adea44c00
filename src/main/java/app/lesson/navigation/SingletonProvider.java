/*
 * Each get() call supplies a new LessonItemNavigationFactoryImpl. The nested holder creates one
 * SingletonProvider when SingletonHolder is first used and hands that same instance to every
 * caller.
 */
package app.lesson.navigation;

import injection.Factory;

public final class SingletonProvider implements Factory {
    @Override
    public final Object get() {
        return new LessonItemNavigationFactoryImpl();
    }

    public static final class SingletonHolder {
        private static final SingletonProvider INSTANCE;

        static {
            INSTANCE = new SingletonProvider();
        }

        public static SingletonProvider getInstance() {
            return INSTANCE;
        }
    }
}
