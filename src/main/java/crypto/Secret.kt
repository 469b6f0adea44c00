/*
 * One method, one string in and one string out; CipherService implements it.
 */
package crypto

/**
 * Turns a value (the device token) into the form the transcription server accepts as a bearer
 * token.
 */
interface Secret {
    fun salt(value: String): String
}
