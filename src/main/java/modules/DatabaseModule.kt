/*
 * Builds the Room database and its UserDao: a Gson goes into Converters, that instance is
 * registered on the Room builder, and the built database yields the DAO.
 */
package modules

import android.app.Application
import androidx.room.Room
import app.data.user.UserDao
import app.di2.DatabaseDaoProvider
import com.belriria.student.persistence.BelririaDatabase
import com.google.gson.Gson
import dagger.internal.InstanceFactory
import json.Converters

/**
 * The Dagger module of the Room database. The database's type converters are [Converters] (the
 * class BelririaDatabase names), built with the app's Gson and handed to Room as an instance.
 */
class DatabaseModule {

    fun provideTypeConverters(gson: Gson): Converters = Converters(gson)

    fun provideDatabase(application: Application, typeConverters: Converters): BelririaDatabase =
        Room.databaseBuilder(application, BelririaDatabase::class.java, DATABASE_NAME)
            .addTypeConverter(typeConverters)
            .build()

    fun provideUserDao(database: BelririaDatabase): UserDao =
        DatabaseDaoProvider(this, InstanceFactory.create(database)).get()

    companion object {
        // The database file name; changing it makes Room open a different file, and data stored
        // under the old name is no longer opened.
        const val DATABASE_NAME = "belriria_database"
    }
}
