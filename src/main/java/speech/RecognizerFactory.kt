/*
 * Supplies Recognizer instances; CachingRecognizerManager calls create() once per engine until its
 * cache is cleared.
 */
package speech

interface RecognizerFactory {
    fun create(): Recognizer
}
