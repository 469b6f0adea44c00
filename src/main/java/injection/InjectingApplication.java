/*
 * Injects the application exactly once, before the superclass's onCreate runs. It uses
 * double-checked locking around the component that androidInjector() returns.
 */
package injection;

import android.app.Application;
import auth.login.InjectorApplication;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * An application that injects itself before its onCreate runs. androidInjector() returns the
 * application's component; the component injects the application and, for any other instance
 * (activity, fragment, service), passes it on to the dispatching injector stored here.
 */
public abstract class InjectingApplication extends Application
        implements HasAndroidInjector, AndroidInjectorProvider, InjectorApplication {

    /** Injector of the activities, fragments and services; set when the application is injected. */
    public DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Volatile, so the unlocked first check in injectIfNecessary sees a write that another thread
     * made inside the lock.
     */
    private volatile boolean injected = false;

    /** The application's component. */
    @Override
    @SuppressWarnings("rawtypes")
    public abstract AndroidInjector androidInjector();

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so fields are set by the time the base onCreate
        // and anything it starts run.
        injectIfNecessary();
        super.onCreate();
    }

    @SuppressWarnings("unchecked")
    private void injectIfNecessary() {
        if (!injected) {
            synchronized (this) {
                if (!injected) {
                    ((AndroidInjector<Object>) androidInjector()).inject(this);
                    injected = true;
                }
            }
        }
    }
}
