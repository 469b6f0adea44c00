/*
 * Holds the SQL for a reusable Room update that writes sourceLanguageCode on user rows whose
 * clientId matches the second bound value.
 */
package app.data.user;

import androidx.annotation.NonNull;

public final class UpdateSourceLanguageStatement extends androidx.room.SharedSQLiteStatement {
    public UpdateSourceLanguageStatement(
            androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE user SET sourceLanguageCode = ? WHERE clientId = ?";
    }
}
