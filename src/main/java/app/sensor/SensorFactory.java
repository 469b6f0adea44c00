/*
 * Wraps the SensorManager from the stored provider in a new SensorManagerImpl on each get(); the
 * provider is queried on every call rather than cached.
 */
package app.sensor;

import android.hardware.SensorManager;
import binding.BindingProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SensorFactory implements Factory {
    private final Provider<SensorManager> sensorManagerProvider;

    public SensorFactory(BindingProvider provider) {
        this.sensorManagerProvider = provider;
    }

    public Object get() {
        return new SensorManagerImpl(this.sensorManagerProvider.get());
    }
}
