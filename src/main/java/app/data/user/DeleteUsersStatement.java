/*
 * Supplies the SQL for a reusable Room statement that removes all rows from the user table, with
 * no bound parameters.
 */
package app.data.user;

import androidx.annotation.NonNull;

public final class DeleteUsersStatement extends androidx.room.SharedSQLiteStatement {

    public DeleteUsersStatement(
            androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM user";
    }
}
