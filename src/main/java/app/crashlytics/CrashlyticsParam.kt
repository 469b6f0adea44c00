/*
 * A single string key/value pair set as a Crashlytics custom key.
 */
package app.crashlytics

data class CrashlyticsParam(val key: String, val value: String)
