package speech

/**
 * Callbacks a Recognizer reports to: result strings, end of speech, or an integer error code.
 */
interface RecognitionListener2 {
    fun onResults(results: List<String>)
    fun onEndOfSpeech()
    fun onError(error: Int)
}
