package speechrecognition;

import android.content.Context;

import app.di2.NativeSrComponentNameProvider;

import injection.b_2;
import injection.d_2;

public final class NativeSrComponentFactory implements b_2 {
    private final ym.a_2<Context> applicationContextProvider;
    private final ym.a_2<String> nativeSrComponentNameProvider;

    /**
     * The component name comes from its own typed provider; only the context arrives as a plain
     * d_2.
     */
    public NativeSrComponentFactory(d_2 applicationContextProvider,
                                    NativeSrComponentNameProvider nativeSrComponentNameProvider) {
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
