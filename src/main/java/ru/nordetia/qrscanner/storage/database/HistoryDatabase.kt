/*
 * Room storage for the scan history: one table of HistoryCodeDb rows, read newest first as pages
 * and written or deleted by id. Hilt provides one database per process and hands out its DAO to
 * callers.
 */
package ru.nordetia.qrscanner.storage.database

import android.content.Context
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import history.HistoryCodeDb
import javax.inject.Singleton

/**
 * Version 1 with no exported schema file.
 */
@Database(entities = [HistoryCodeDb::class], version = 1, exportSchema = false)
abstract class HistoryDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
}

@Dao
interface HistoryDao {
    /**
     * Returns the new row id, which callers can use to open that code's details.
     */
    @Insert
    suspend fun insert(code: HistoryCodeDb): Long

    /**
     * Newest first. Two scans in the same second are ordered by id, so with ids 4 and 5 at equal
     * time, 5 comes first.
     */
    @Query("SELECT * FROM history ORDER BY createdDateEpochSecond DESC, id DESC")
    fun pagingSource(): PagingSource<Int, HistoryCodeDb>

    /**
     * Null when no row has that id, for example after it was deleted.
     */
    @Query("SELECT * FROM history WHERE id = :id")
    suspend fun getById(id: Long): HistoryCodeDb?

    @Query("DELETE FROM history WHERE id = :id")
    suspend fun deleteById(id: Long)

    @Query("DELETE FROM history")
    suspend fun deleteAll()
}

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * Singleton, so every DAO works on one connection pool over the database file named history.
     */
    @Provides
    @Singleton
    fun historyDatabase(@ApplicationContext context: Context): HistoryDatabase =
        Room.databaseBuilder(context, HistoryDatabase::class.java, "history").build()

    /**
     * Unscoped, but each DAO comes from the same singleton database.
     */
    @Provides
    fun historyDao(database: HistoryDatabase): HistoryDao = database.historyDao()
}
