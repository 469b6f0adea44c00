/*
 * Deletes every row of the user table as one unit of work: it borrows the DAO's shared delete
 * statement, runs it inside a database transaction and returns Kotlin Unit. The outer finally
 * hands the statement back to the DAO once the transaction has been attempted, whether it
 * committed or threw.
 */
package app.data.user;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllUsersCallable implements Callable {
    public final UserDaoImpl dao;

    public DeleteAllUsersCallable(UserDaoImpl userDao) {
        this.dao = userDao;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Object call() {
        androidx.room.SharedSQLiteStatement access = UserDaoImpl.getDeleteAllStatement(this.dao);
        androidx.sqlite.db.SupportSQLiteStatement acquire = access.acquire();
        androidx.room.RoomDatabase db = UserDaoImpl.getDatabase(this.dao);

        try {
            db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Marking success before endTransaction is what makes the delete commit; if
                // executeUpdateDelete throws, this line is skipped and the delete is rolled back.
                UserDaoImpl.getDatabase(this.dao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                UserDaoImpl.getDatabase(this.dao).endTransaction();
            }
        } finally {
            UserDaoImpl.getDeleteAllStatement(this.dao).release(acquire);
        }
    }
}
