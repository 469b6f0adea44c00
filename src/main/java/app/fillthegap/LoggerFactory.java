/*
 * Dagger factory that hands out a new WeakContextProvider on each get call, with one shared
 * factory reachable through SingletonHolder.
 */
package app.fillthegap;

import dagger.internal.Factory;

public final class LoggerFactory implements Factory {

    /**
     * INSTANCE is created only when getInstance is first called.
     */
    public static final class SingletonHolder {
        private static final LoggerFactory INSTANCE = new LoggerFactory();
        public static LoggerFactory getInstance() {
            return INSTANCE;
        }
    }

    public LoggerFactory() {
    }

    @Override
    public Object get() {
        // Nothing is cached, so two get calls never return the same provider.
        return new WeakContextProvider();
    }
}
