/*
 * Assembles a CipherService for Dagger from four providers: the IV parameter spec, the secret key
 * spec, a javax.crypto Cipher and an exception recorder. The constructor only stores them, and
 * get() resolves all four and passes them, in that order, to a new CipherService.
 */
package crypto;

import app.crashlytics.ExceptionRecorder;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CipherFactory implements Factory {
    private final Provider<IvParameterSpec> ivParameterSpecProvider;

    private final Provider<SecretKeySpec> secretKeySpecProvider;

    private final Provider<Cipher> cipherProvider;

    private final Provider<ExceptionRecorder> crashlyticsProvider;

    public CipherFactory(Provider ivParameterSpecProvider,
            Provider secretKeySpecProvider, Provider cipherProvider,
            Provider crashlyticsProvider) {
        this.ivParameterSpecProvider = ivParameterSpecProvider;
        this.secretKeySpecProvider = secretKeySpecProvider;
        this.cipherProvider = cipherProvider;
        this.crashlyticsProvider = crashlyticsProvider;
    }

    @Override
    public final Object get() {
        // Each call yields a separate CipherService. Whether those services share one Cipher
        // object depends on what cipherProvider returns.
        return new CipherService(ivParameterSpecProvider.get(), secretKeySpecProvider.get(), cipherProvider.get(), crashlyticsProvider.get());
    }
}
