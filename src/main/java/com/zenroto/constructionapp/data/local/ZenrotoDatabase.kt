/*
 * Declares the Room database at schema version 1 with five entity tables and one abstract DAO
 * accessor per table. Raising the version without a migration triggers the destructive fallback
 * configured where the database is built.
 */
package com.zenroto.constructionapp.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        ProjectEntity::class,
        SavedCalculationEntity::class,
        FavoriteToolEntity::class,
        ProjectNoteEntity::class,
        RecentInputEntity::class,
    ],
    version = 1,
    exportSchema = true,
)
abstract class ZenrotoDatabase : RoomDatabase() {
    abstract fun projectDao(): ProjectDao
    abstract fun savedCalculationDao(): SavedCalculationDao
    abstract fun favoriteToolDao(): FavoriteToolDao
    abstract fun projectNoteDao(): ProjectNoteDao
    abstract fun recentInputDao(): RecentInputDao
}
