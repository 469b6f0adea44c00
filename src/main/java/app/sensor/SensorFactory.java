package app.sensor;

import android.hardware.SensorManager;
import binding.BindingProvider;
import binding.Factory;
import inject.Provider;

/**
 * Wraps the platform SensorManager in a new SensorManagerImpl on each get call.
 */
public final class SensorFactory implements Factory {
    private final Provider<SensorManager> sensorManagerProvider;

    public SensorFactory(BindingProvider provider) {
        this.sensorManagerProvider = provider;
    }

    public Object get() {
        return new SensorManagerImpl(this.sensorManagerProvider.get());
    }
}
