/*
 * Encrypts strings with one shared Cipher instance. The synchronized block stops init and doFinal
 * of one call from interleaving with another thread's, since a Cipher holds state between them.
 */
package crypto

import android.util.Base64
import app.crashlytics.ExceptionRecorder
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * [Secret] by the app's cipher: the value encrypted with the key and init vector, Base64 without
 * line breaks. A failure is recorded and the value passes unchanged.
 */
class CipherService(
    private val ivParameterSpec: IvParameterSpec,
    private val secretKeySpec: SecretKeySpec,
    private val cipher: Cipher,
    private val crashlytics: ExceptionRecorder
) : Secret {
    override fun salt(value: String): String = try {
        synchronized(cipher) {
            // Re-initialising on every call resets the cipher with the same key and IV, so equal
            // inputs always give equal output.
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
            Base64.encodeToString(cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        }
    } catch (e: Exception) {
        crashlytics.recordException(e, null)
        value
    }
}
