/*
 * Concrete Room database that builds the SQLite open helper, creates and checks the user table,
 * and hands out a lazily built UserDao. createOpenHelper wraps a RoomOpenHelper delegate whose
 * callbacks run when the file is opened. createAllTables runs on a fresh file. onValidateSchema
 * compares the table on disk with the expected columns. onOpen stores the connection and starts
 * the invalidation tracker before user callbacks run. The identity hash written into
 * room_master_table is the same string passed to RoomOpenHelper, which compares the two on each
 * open, so both must change together with the schema.
 */
package com.belriria.student.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import json.Converters
import app.data.user.UserDao
import app.data.user.UserDaoImpl

@Suppress(names = ["DEPRECATION"] )
public class BelririaDatabase_Impl : BelririaDatabase() {
  /**
   * Built on the first userDao() call and reused for the life of this database object; lazy's
   * default synchronized mode means concurrent first calls still get a single UserDaoImpl.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDaoImpl(this)
  }

  protected override
      fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 1 passed to the delegate is the schema version and matches version = 1 on
    // BelririaDatabase, so a schema change needs both raised together along with the table SQL and
    // the validation map below.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column names, types and NOT NULL flags here must stay identical to the map built in
        // onValidateSchema, or a freshly created file fails validation on its next open; note that
        // clientId, not id, is the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `clientId` INTEGER NOT NULL, `invitationCode` TEXT NOT NULL, `targetLanguageCode` TEXT, `sourceLanguageCode` TEXT, `email` TEXT, `registrationDate` TEXT, `appleId` TEXT, `googleId` TEXT, `facebookId` TEXT, `token` TEXT, `isRegistered` INTEGER NOT NULL, `tocAccepted` INTEGER NOT NULL, `ppAccepted` INTEGER NOT NULL, `isMarketingConsentAccepted` INTEGER NOT NULL, `isAnalyticalConsentAccepted` INTEGER NOT NULL, `userLevel` INTEGER, `isDktMember` INTEGER NOT NULL, `isPublicAdministrationMember` INTEGER NOT NULL, `onboardingLessonId` INTEGER, `profileImageUri` TEXT NOT NULL, `isClassroomMember` INTEGER NOT NULL, `fullName` TEXT NOT NULL, `isPro` INTEGER NOT NULL, `isNeedToShowChangeName` INTEGER NOT NULL, `level` TEXT NOT NULL, `currentLevel` INTEGER NOT NULL, `currentLevelNameDetails` TEXT NOT NULL, `subscriptionState` TEXT NOT NULL, `promotionCode` TEXT, PRIMARY KEY(`clientId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed row key keeps room_master_table at exactly one row
        // holding the current identity hash, even if this runs again on an existing file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5f6a4e136182ee3269110592f055e31')")
      }

      // Used for destructive migration: the table is dropped, then every registered callback is
      // told via onDestructiveMigration, and RoomOpenHelper then calls createAllTables to rebuild
      // an empty schema.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `user`")
        // mCallbacks is nullable, so this loop and the ones in onCreate and onOpen are guarded;
        // with no callbacks registered they simply do nothing.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so callbacks already see the user table.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored and the invalidation tracker initialised before user callbacks,
        // so callbacks run against a database that already records table changes.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      // After migrations, any FTS content-sync triggers are dropped; with no FTS entities declared
      // there is nothing to recreate them.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Builds the expected description of the user table, reads the real one with TableInfo.read
      // and compares them; a mismatch returns false with both descriptions in the message, which
      // RoomOpenHelper reports as a failed open.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Initial capacity 30 equals the number of columns in the user table.
        val _columnsUser: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(30)
        // Column arguments are name, SQL type, notNull, primary-key position (0 means not in the
        // key) and default value; only clientId has position 1, matching PRIMARY KEY(clientId).
        _columnsUser.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("clientId", TableInfo.Column("clientId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("invitationCode", TableInfo.Column("invitationCode", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("targetLanguageCode", TableInfo.Column("targetLanguageCode", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("sourceLanguageCode", TableInfo.Column("sourceLanguageCode", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("registrationDate", TableInfo.Column("registrationDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("appleId", TableInfo.Column("appleId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("googleId", TableInfo.Column("googleId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("facebookId", TableInfo.Column("facebookId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("token", TableInfo.Column("token", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isRegistered", TableInfo.Column("isRegistered", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("tocAccepted", TableInfo.Column("tocAccepted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("ppAccepted", TableInfo.Column("ppAccepted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isMarketingConsentAccepted",
            TableInfo.Column("isMarketingConsentAccepted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isAnalyticalConsentAccepted",
            TableInfo.Column("isAnalyticalConsentAccepted", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("userLevel", TableInfo.Column("userLevel", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isDktMember", TableInfo.Column("isDktMember", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isPublicAdministrationMember",
            TableInfo.Column("isPublicAdministrationMember", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("onboardingLessonId", TableInfo.Column("onboardingLessonId", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("profileImageUri", TableInfo.Column("profileImageUri", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isClassroomMember", TableInfo.Column("isClassroomMember", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("fullName", TableInfo.Column("fullName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isPro", TableInfo.Column("isPro", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("isNeedToShowChangeName",
            TableInfo.Column("isNeedToShowChangeName", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("level", TableInfo.Column("level", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("currentLevel", TableInfo.Column("currentLevel", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("currentLevelNameDetails",
            TableInfo.Column("currentLevelNameDetails", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("subscriptionState", TableInfo.Column("subscriptionState", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("promotionCode", TableInfo.Column("promotionCode", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The entity declares no foreign keys or indices, so both sets are empty; adding an index
        // to the entity needs a matching entry here and in createAllTables.
        val _foreignKeysUser: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUser: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = TableInfo.read(db, "user")
        // TableInfo equality covers name, columns, foreign keys and indices, so one differing type
        // or nullability flag on any column fails validation.
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenHelper.ValidationResult(false, """
              |user(com.belriria.student.persistence.entity.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "c5f6a4e136182ee3269110592f055e31", "6a72e10fcfd3db32cb2ccf60373c640e")
    // The SQLite file takes config.name; a null name gives an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the builder configuration, so the caller that built the database
    // chooses the underlying SQLite implementation.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Tracks only the user table, with no FTS shadow tables and no views, so observers are notified
   * only when user rows change.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, MutableSet<String>> = HashMap<String,
        MutableSet<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "user")
  }

  public override fun clearAllTables() {
    // Must be called off the main thread; the delete, checkpoint and VACUUM all do blocking disk
    // work.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All user rows are deleted inside one transaction, so a failure leaves the table unchanged.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `user`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint and VACUUM sit in finally so they run even if the delete threw; a full WAL
      // checkpoint writes pending pages to the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM is skipped while an outer transaction is still open, because SQLite rejects VACUUM
      // inside a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, MutableList<Class<*>>> = HashMap<Class<*>,
        MutableList<Class<*>>>()
    // Maps UserDao to the Converters class it uses, so Room can supply a converter instance to
    // that DAO.
    _typeConvertersMap.put(UserDao::class.java, Arrays.asList<Class<*>>(Converters::class.java))
    return _typeConvertersMap
  }

  /**
   * This is empty because BelririaDatabase declares no auto-migrations.
   */
  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<
        Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * No auto-migrations are declared, so the passed spec map is ignored and an empty list is
       * returned.
       */
      fun getAutoMigrations(autoMigrationsMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      MutableList<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * Each call returns the same UserDaoImpl held by the lazy field above.
   */
  public override fun userDao(): UserDao = _userDao.value
}
