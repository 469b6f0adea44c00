/*
 * Turns the injected init-vector string into an IvParameterSpec by using its UTF-8 bytes as the
 * IV.
 */
package app.di2

import java.nio.charset.StandardCharsets
import javax.crypto.spec.IvParameterSpec

class InitVectorSpecProvider(
    private val module: EmptyDaggerModule,
    decryptInitVectorProvider: dagger.internal.Provider<String>
) : dagger.internal.Factory<IvParameterSpec> {

  private val decryptInitVectorProvider: javax.inject.Provider<String> = decryptInitVectorProvider

  override fun get(): IvParameterSpec {
    val decryptInitVector = decryptInitVectorProvider.get()
    val charset = StandardCharsets.UTF_8
    // IV length equals the UTF-8 byte count, e.g. 16 ASCII characters give 16 bytes;
    // IvParameterSpec does not check the length, so a mismatch shows up only when a cipher uses
    // it.
    val bytes = decryptInitVector.toByteArray(charset)
    return IvParameterSpec(bytes)
  }
}
