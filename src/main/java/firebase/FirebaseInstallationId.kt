/*
 * Pairs a nullable fid with a nullable auth token.
 */
package firebase

data class FirebaseInstallationId (val fid: String?, val authToken: String?)
