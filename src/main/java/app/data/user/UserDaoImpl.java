/*
 * Implements the user DAO on Room. The constructor builds one insert adapter, one update adapter
 * and four shared SQL statements tied to the database, and static accessors lend them to the
 * standalone callables in this package, which do the actual writes. Insert and update use
 * anonymous callables instead; every write callable is handed to CoroutinesRoom.execute as a
 * suspending call. getUserByClientId returns a Flow backed by UserQueryCallable that is
 * re-evaluated when the user table changes. Type converters are fetched lazily and cached under
 * the DAO's own lock.
 */
package app.data.user;

import androidx.annotation.NonNull;

import com.belriria.student.persistence.BelririaDatabase;

import json.Converters;

import java.util.concurrent.Callable;

import kotlin.Unit;

import user.UserEntity;

/**
 * Room-style DAO; each write runs through androidx.room.CoroutinesRoom.execute inside its own transaction.
 */
public final class UserDaoImpl implements UserDao {
    /**
     * Cached converters; null until the first getTypeConverters call, and only read or assigned
     * while holding this DAO's monitor.
     */
    private Converters __typeConverters;

    /**
     * The database every adapter, statement and query here runs against; the callables reach it
     * through getDatabase.
     */
    private final androidx.room.RoomDatabase __db;

    private final androidx.room.EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

    private final androidx.room.EntityDeletionOrUpdateAdapter<UserEntity> __updateAdapterOfUserEntity;

    /**
     * Each shared statement is compiled once and reused; a caller acquires it, binds values,
     * executes, then must release it so the next call can reuse it.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateTargetLanguage;

    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateSourceLanguage;

    private final androidx.room.SharedSQLiteStatement __preparedStmtOfUpdateLanguageLevel;

    private final androidx.room.SharedSQLiteStatement __preparedStmtOfNukeTable;

    /**
     * All adapters and statements are created eagerly here, so the DAO is ready for any call as
     * soon as it is constructed.
     */
    public UserDaoImpl(@NonNull BelririaDatabase _db) {
        this.__db = _db;
        this.__insertionAdapterOfUserEntity = new UserInsertAdapter(this, _db);
        this.__updateAdapterOfUserEntity = new UserUpdateAdapter(this, _db);
        this.__preparedStmtOfUpdateTargetLanguage = new UpdateTargetLanguageStatement(_db);
        this.__preparedStmtOfUpdateSourceLanguage = new UpdateSourceLanguageStatement(_db);
        this.__preparedStmtOfUpdateLanguageLevel = new UpdateLanguageLevelStatement(_db);
        this.__preparedStmtOfNukeTable = new DeleteUsersStatement(_db);
    }

    /**
     * Static accessors let the standalone callables and UserQueryCallable reach this DAO's private
     * state, with the DAO passed explicitly.
     */
    public static androidx.room.RoomDatabase getDatabase(UserDaoImpl dao) {
        return dao.__db;
    }

    public static androidx.room.EntityInsertionAdapter getInsertionAdapter(UserDaoImpl dao) {
        return dao.__insertionAdapterOfUserEntity;
    }

    public static androidx.room.SharedSQLiteStatement getDeleteAllStatement(UserDaoImpl dao) {
        return dao.__preparedStmtOfNukeTable;
    }

    public static androidx.room.SharedSQLiteStatement getUpdateLanguageLevelStatement(UserDaoImpl dao) {
        return dao.__preparedStmtOfUpdateLanguageLevel;
    }

    public static androidx.room.SharedSQLiteStatement getUpdateSourceLanguageStatement(UserDaoImpl dao) {
        return dao.__preparedStmtOfUpdateSourceLanguage;
    }

    public static androidx.room.SharedSQLiteStatement getUpdateTargetLanguageStatement(UserDaoImpl dao) {
        return dao.__preparedStmtOfUpdateTargetLanguage;
    }

    public static androidx.room.EntityDeletionOrUpdateAdapter getUpdateAdapter(UserDaoImpl dao) {
        return dao.__updateAdapterOfUserEntity;
    }

    // Lazily fetches the converters from the database, guarded by the DAO instance.
    public static Converters getTypeConverters(UserDaoImpl dao) {
        Converters typeConverters;
        // Checking and assigning inside one synchronized block keeps concurrent callers from both
        // fetching; UserQueryCallable calls this four times per row, and every call after the
        // first just returns the cached instance.
        synchronized (dao) {
            if (dao.__typeConverters == null) {
                dao.__typeConverters = dao.__db.getTypeConverter(Converters.class);
            }
            typeConverters = dao.__typeConverters;
        }
        return typeConverters;
    }

    /**
     * Instance form of the same lazy, locked lookup.
     */
    public Converters getTypeConverters() {
        return getTypeConverters(this);
    }

    /**
     * The true argument runs the callable as a transactional write; the level is captured in an
     * UpdateLanguageLevelCallable, which applies it to the row with that callable's fixed client
     * id.
     */
    @Override
    public final Object updateLanguageLevel(int level, kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new UpdateLanguageLevelCallable(this, level), continuation);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getUserByClientId(long clientId) {
        // Acquires a pooled query sized for one argument; it is not released here but in
        // UserQueryCallable.finalize.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM user where clientId = ?", 1);
        query.bindLong(1, clientId);
        androidx.room.RoomDatabase db = this.__db;
        // The Flow watches these tables: a committed change to user makes Room run the query again
        // and emit the new result, which is null when no row matches.
        String[] tableNames = {"user"};
        UserQueryCallable callable = new UserQueryCallable(this, query);
        // false means the query is not wrapped in a transaction; the cast only fits the raw
        // callable to createFlow's generic parameter.
        return androidx.room.CoroutinesRoom.createFlow(db, false, tableNames, (Callable<UserEntity>) callable);
    }

    @Override
    public final Object updateUser(final UserEntity userEntity, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() {
                UserDaoImpl.this.__db.beginTransaction();
                try {
                    androidx.room.EntityDeletionOrUpdateAdapter<UserEntity> entityDeletionOrUpdateAdapter = UserDaoImpl.this.__updateAdapterOfUserEntity;
                    UserEntity userEntity2 = userEntity;
                    // The adapter's affected-row count is ignored; a throw here skips
                    // setTransactionSuccessful so the update rolls back.
                    entityDeletionOrUpdateAdapter.handle(userEntity2);
                    UserDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Delegates to DeleteAllUsersCallable, which removes every row in one transaction.
     */
    @Override
    public final Object deleteAllUsers(kotlin.coroutines.Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new DeleteAllUsersCallable(this), continuation);
    }

    @Override
    public final Object insertUser(final UserEntity userEntity, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() {
                UserDaoImpl.this.__db.beginTransaction();
                try {
                    // The generated row id is not returned; the suspending call completes with
                    // Unit.
                    UserDaoImpl.this.__insertionAdapterOfUserEntity.insert(userEntity);
                    UserDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object updateSourceLanguage(String languageCode, kotlin.coroutines.Continuation continuation) {
        // The language code is passed through unchanged to UpdateSourceLanguageCallable, which
        // binds it as a string.
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new UpdateSourceLanguageCallable(this, languageCode), continuation);
    }

    @Override
    public final Object updateTargetLanguage(String languageCode, kotlin.coroutines.Continuation continuation) {
        // Same pattern as updateSourceLanguage, but writes targetLanguageCode through
        // UpdateTargetLanguageCallable.
        return androidx.room.CoroutinesRoom.execute(this.__db, true, new UpdateTargetLanguageCallable(this, languageCode), continuation);
    }
}
