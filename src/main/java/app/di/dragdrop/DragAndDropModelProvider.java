/*
 * A Dagger factory with no inputs. Each call to get returns a new DragSourceFactoryImpl, and the
 * single factory instance is shared through a holder class.
 */
package app.di.dragdrop;

public final class DragAndDropModelProvider implements dagger.internal.Factory {

    /**
     * The instance is made when SingletonHolder is first used, so every caller of getInstance gets
     * the same factory.
     */
    public static final class SingletonHolder {
        private static final DragAndDropModelProvider INSTANCE = new DragAndDropModelProvider();

        public static DragAndDropModelProvider getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public final Object get() {
        // Builds a new object on every call; nothing is cached here.
        return new DragSourceFactoryImpl();
    }

}
