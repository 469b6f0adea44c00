/*
 * Sets currentLevel on the user row whose clientId equals the fixed $limit value, inside a
 * transaction. It binds the level and that id to the shared update statement, executes it, commits
 * on success and releases the statement in a finally block once the transaction has been
 * attempted.
 */
package app.data.user;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateLanguageLevelCallable implements Callable {

    public final UserDaoImpl dao;
    public final int $level;

    // Client id bound to the WHERE clause.
    public final long $limit = 100L;

    public UpdateLanguageLevelCallable(UserDaoImpl userDao, int i) {
        this.dao = userDao;
        this.$level = i;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Object call() {
        androidx.room.SharedSQLiteStatement access = UserDaoImpl.getUpdateLanguageLevelStatement(this.dao);
        androidx.sqlite.db.SupportSQLiteStatement acquire = access.acquire();
        // The int level widens to a long for binding; placeholder 1 is currentLevel and 2 is
        // clientId, matching the order in UpdateLanguageLevelStatement's SQL.
        acquire.bindLong(1, this.$level);
        acquire.bindLong(2, this.$limit);
        androidx.room.RoomDatabase db = UserDaoImpl.getDatabase(this.dao);

        try {
            db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                UserDaoImpl.getDatabase(this.dao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                UserDaoImpl.getDatabase(this.dao).endTransaction();
            }
        } finally {
            UserDaoImpl.getUpdateLanguageLevelStatement(this.dao).release(acquire);
        }
    }
}
