/*
 * Holds the SQL for a reusable Room update that writes a new currentLevel to user rows whose
 * clientId matches the second bound value.
 */
package app.data.user;

import androidx.annotation.NonNull;

public final class UpdateLanguageLevelStatement extends androidx.room.SharedSQLiteStatement {
    public UpdateLanguageLevelStatement(
            androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE user SET currentLevel = ? WHERE clientId = ?";
    }
}
