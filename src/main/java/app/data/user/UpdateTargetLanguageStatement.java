/*
 * Holds the SQL for a reusable Room update that writes targetLanguageCode on user rows whose
 * clientId matches the second bound value.
 */
package app.data.user;

import androidx.annotation.NonNull;

public final class UpdateTargetLanguageStatement extends androidx.room.SharedSQLiteStatement {
    public UpdateTargetLanguageStatement(
            androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE user SET targetLanguageCode = ? WHERE clientId = ?";
    }
}
