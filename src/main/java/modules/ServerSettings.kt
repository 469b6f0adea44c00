/*
 * Resolves every server base URL and API key from JVM system properties on each call, falling back
 * to built-in defaults. baseUrl() normalizes the root to end in '/', and the per-service URLs
 * append fixed sub-paths to it, so setting the one base property moves them all at once. The DKT
 * issuer and the three keys each have a property of their own.
 */
package modules

/**
 * Where the app's servers are. The code names no server: every base URL and key comes from here.
 * Each value is read from a system property of the same name when set (tests point it at the
 * stand-in server in stubs/, started on a free port), else from the default, which points at the
 * stand-in server run by hand on this machine (see the README). The sub-paths are the ones the
 * stand-in server answers under.
 */
object ServerSettings {
    /**
     * Sets the root of every URL below; the DKT issuer follows it only while its own property is
     * unset.
     */
    const val BASE_URL_PROPERTY = "app.server.url"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8765/"
    const val CLASSROOM_KEY_PROPERTY = "app.server.classroomKey"
    const val TTS_KEY_PROPERTY = "app.server.ttsKey"
    const val TRANSLATE_KEY_PROPERTY = "app.server.translateKey"
    const val DKT_ISSUER_URL_PROPERTY = "app.server.dktIssuerUrl"

    /** The base URL, always ending in a slash. */
    @JvmStatic
    fun baseUrl(): String {
        // A property that is unset or only whitespace falls back to the default, and any other
        // value is used untrimmed.
        val url = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL
        // The trailing slash lets sub-paths be joined by plain concatenation: a base set to X
        // without a slash becomes X/, so v2ApiUrl() gives X/v2domain/. It also meets Retrofit's
        // rule that a base URL path end in '/'.
        return if (url.endsWith("/")) url else "$url/"
    }

    /**
     * Each helper rereads the property, so a change made later affects only the next call, not
     * URLs already handed to a client.
     */
    @JvmStatic fun apiUrl(): String = baseUrl()
    @JvmStatic fun v2ApiUrl(): String = baseUrl() + "v2domain/"
    @JvmStatic fun classroomApiUrl(): String = baseUrl() + "classroom/"
    @JvmStatic fun openAiApiUrl(): String = baseUrl() + "openai/v1/"
    @JvmStatic fun textToSpeechApiUrl(): String = baseUrl() + "tts/"
    @JvmStatic fun translateApiUrl(): String = baseUrl() + "translate/language/translate/"

    /** The DKT identity provider's issuer (OpenID Connect; AppAuth reaches it over https only). */
    @JvmStatic fun dktIssuerUrl(): String = System.getProperty(DKT_ISSUER_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: baseUrl() + "dkt/"

    /**
     * Unlike the URLs, the keys fall back only when the property is unset, so a property set to
     * blank text is returned unchanged.
     */
    @JvmStatic fun classroomApiKey(): String = System.getProperty(CLASSROOM_KEY_PROPERTY) ?: "local-classroom-key"
    @JvmStatic fun textToSpeechApiKey(): String = System.getProperty(TTS_KEY_PROPERTY) ?: "local-tts-key"
    @JvmStatic fun translateApiKey(): String = System.getProperty(TRANSLATE_KEY_PROPERTY) ?: "local-translate-key"
}
