/*
 * Suspending access to a push token: fetching may yield null, and deleting returns nothing.
 */
package pushnotifications

interface PushTokenProvider {

    suspend fun getToken(): String?

    suspend fun deleteToken()
}
