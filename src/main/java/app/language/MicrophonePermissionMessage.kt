package app.language

import com.application.xeropan.R

/**
 * The message shown when the speech service lacks the microphone permission, for the course
 * language [languageCode]; this build ships the one message for every language.
 */
fun microphonePermissionMessageRes(@Suppress("UNUSED_PARAMETER") languageCode: String): Int =
    R.string.missing_google_microphone_permission_message
