/*
 * Writes a new targetLanguageCode to the user row whose clientId equals the fixed $limit value,
 * inside a transaction. The code and the id are bound to the DAO's shared update statement, which
 * is executed, committed on success and released in a finally block once the transaction has been
 * attempted.
 */
package app.data.user;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateTargetLanguageCallable implements Callable {

    public final UserDaoImpl dao;
    public final String $languageCode;

    // Client id bound to the WHERE clause.
    public final long $limit = 100L;

    public UpdateTargetLanguageCallable(UserDaoImpl userDao, String languageCode) {
        this.dao = userDao;
        this.$languageCode = languageCode;
    }

    @Override // java.util.concurrent.Callable
    @NonNull
    public final Object call() {
        androidx.room.SharedSQLiteStatement access = UserDaoImpl.getUpdateTargetLanguageStatement(this.dao);
        androidx.sqlite.db.SupportSQLiteStatement acquire = access.acquire();
        // Placeholder 1 is targetLanguageCode and 2 is clientId, as in
        // UpdateTargetLanguageStatement; with $limit at 100 only a row whose clientId is 100
        // changes, and none if no such row exists.
        acquire.bindString(1, this.$languageCode);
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
            UserDaoImpl.getUpdateTargetLanguageStatement(this.dao).release(acquire);
        }
    }
}
