package app.data.user;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets currentLevel for the row whose clientId equals the bound value, inside one transaction.
 */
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
        androidx.sqlite.db.SupportSQLiteStatement acquire = access.a();
        acquire.N(1, this.$level);
        // Slot 2 is the WHERE clientId parameter; only clientId 100 is affected.
        acquire.N(2, this.$limit);
        androidx.room.RoomDatabase db = UserDaoImpl.getDatabase(this.dao);

        try {
            db.c();
            try {
                acquire.w();
                UserDaoImpl.getDatabase(this.dao).w();
                return Unit.a;
            } finally {
                // Ending without the success mark rolls the update back.
                UserDaoImpl.getDatabase(this.dao).f();
            }
        } finally {
            UserDaoImpl.getUpdateLanguageLevelStatement(this.dao).d(acquire);
        }
    }
}
