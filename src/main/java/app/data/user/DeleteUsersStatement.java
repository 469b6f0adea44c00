package app.data.user;

import androidx.annotation.NonNull;

/**
 * Deletes every row in the user table, with no WHERE clause.
 */
public final class DeleteUsersStatement extends f4.x_2 {

    public DeleteUsersStatement(
            f4.s_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    @NonNull
    public final String c() {
        return "DELETE FROM user";
    }
}
