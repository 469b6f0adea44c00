/*
 * Holds a UserMetadata instance privately and exposes nothing else.
 */
package app.diagnostics

import metadata.UserMetadata

class UserMetadataHolder(
    private val userMetadata: UserMetadata
)
