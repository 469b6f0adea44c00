/*
 * Declares one suspending migration step run against stored preferences.
 */
package app.preferences

interface LegacyMigrator {
    suspend fun migrate()
}
