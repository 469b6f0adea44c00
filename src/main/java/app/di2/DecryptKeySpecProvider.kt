/*
 * Turns the injected decrypt key string into an AES SecretKeySpec by using its UTF-8 bytes
 * directly as the key material.
 */
package app.di2

import java.nio.charset.StandardCharsets
import javax.crypto.spec.SecretKeySpec

class DecryptKeySpecProvider(
    private val module: EmptyDaggerModule,
    decryptKeyProvider: dagger.internal.Provider<String>
) : dagger.internal.Factory<SecretKeySpec> {

  private val decryptKeyProvider: javax.inject.Provider<String> = decryptKeyProvider

  override fun get(): SecretKeySpec {
    val decryptKey = decryptKeyProvider.get()
    val charset = StandardCharsets.UTF_8
    // Key length is the UTF-8 byte count, e.g. 16 ASCII characters give a 16-byte key.
    val bytes = decryptKey.toByteArray(charset)
    return SecretKeySpec(bytes, "AES")
  }
}
