package app.factory.datetime;

import dagger.internal.Factory;

public final class DateTimeProviderFactory implements Factory {

    public static final class SingletonHolder {

        /**
         * Single shared stateless factory instance, created when the holder class loads.
         */
        private static final DateTimeProviderFactory INSTANCE = new DateTimeProviderFactory();

        public static DateTimeProviderFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public final Object get() {
        // Returns a new DateTimeProviderImpl on every call even though the factory itself is a shared
        // singleton.
        return new DateTimeProviderImpl();
    }
}
