/*
 * Dagger factory that returns a new ReviewRequester on each get() call. InstanceHolder keeps a
 * single factory instance, created when that holder class is first initialized.
 */
package app.review;

public final class HolderProvider implements dagger.internal.Factory {

    @Override
    public final Object get() {
        return new ReviewRequester();
    }

    public static final class InstanceHolder {
        private static final HolderProvider INSTANCE = new HolderProvider();

        public static HolderProvider getInstance() {
            return INSTANCE;
        }
    }
}
