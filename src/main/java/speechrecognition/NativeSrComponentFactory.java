/*
 * Dagger factory that builds a NativeRecognizerProvider from the application Context and a
 * component-name String, reading both from their providers on each get() call and creating a new
 * instance every time.
 */
package speechrecognition;

import android.content.Context;

import modules.NativeSrComponentNameProvider_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NativeSrComponentFactory implements Factory {
    private final javax.inject.Provider<Context> applicationContextProvider;
    private final javax.inject.Provider<String> nativeSrComponentNameProvider;

    /**
     * The component name comes from its own typed provider; only the context arrives as a plain
     * Provider.
     */
    public NativeSrComponentFactory(Provider applicationContextProvider,
                                    NativeSrComponentNameProvider_Factory nativeSrComponentNameProvider) {
        // The raw context Provider is assigned unchecked, so a provider of another type fails only
        // when get() reads the Context.
        this.applicationContextProvider = applicationContextProvider;
        this.nativeSrComponentNameProvider = nativeSrComponentNameProvider;
    }

    @Override
    public final Object get() {
        Context context = this.applicationContextProvider.get();
        String str = this.nativeSrComponentNameProvider.get();
        return new NativeRecognizerProvider(context, str);
    }
}
