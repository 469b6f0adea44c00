/*
 * Declares the Room database: one user table at schema version 1, custom column types through
 * Converters, and a DAO accessor for that table.
 */
package com.belriria.student.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import user.UserEntity
import json.Converters
import app.data.user.UserDao

@TypeConverters(value = [Converters::class])
@Database(
    entities = [
        UserEntity::class
    ],
    version = 1,
    exportSchema = true,
    autoMigrations = []
)
abstract class BelririaDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
}
