/*
 * Extension functions on EmptyDaggerModule supply the parts of an AES cipher. The key and
 * init-vector Strings come from system properties, are wrapped into a SecretKeySpec and an
 * IvParameterSpec through the app.di2 provider factories, and provideCipher returns an
 * uninitialised Cipher that callers must init with those specs before use.
 */
package modules

import app.di2.DecryptKeySpecProvider
import app.di2.EmptyDaggerModule
import app.di2.InitVectorSpecProvider
import dagger.internal.InstanceFactory
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/*
 * EmptyDaggerModule's provide methods: the cipher the app's Secret salts with. The key and init
 * vector are read from system properties, with stand-in values of 16 bytes each by default (one AES
 * block and an AES-128 key).
 */

const val DECRYPT_KEY_PROPERTY = "app.crypto.key"
const val DECRYPT_INIT_VECTOR_PROPERTY = "app.crypto.iv"

fun EmptyDaggerModule.provideDecryptKey(): String = System.getProperty(DECRYPT_KEY_PROPERTY) ?: "local-stand-in-k"

fun EmptyDaggerModule.provideDecryptInitVector(): String = System.getProperty(DECRYPT_INIT_VECTOR_PROPERTY) ?: "local-stand-in-v"

/**
 * The key String is placed in an InstanceFactory so that DecryptKeySpecProvider can turn it into a
 * SecretKeySpec immediately.
 */
fun EmptyDaggerModule.provideSecretKeySpec(decryptKey: String): SecretKeySpec =
    DecryptKeySpecProvider(this, InstanceFactory.create(decryptKey)).get()

fun EmptyDaggerModule.provideIvParameterSpec(decryptInitVector: String): IvParameterSpec =
    InitVectorSpecProvider(this, InstanceFactory.create(decryptInitVector)).get()

/**
 * Each call returns a new Cipher. With CBC and PKCS5Padding, decryption input must be a whole
 * number of 16-byte blocks: 32 bytes of input is accepted, while 30 bytes throws
 * IllegalBlockSizeException at doFinal.
 */
fun EmptyDaggerModule.provideCipher(): Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
