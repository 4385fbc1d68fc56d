/*
 * Room access to the favorite_tools table. upsert replaces any row with the same toolKey,
 * observeFavorites emits the list sorted by orderIndex after each change, and delete removes a row
 * by key.
 */
package com.zenroto.constructionapp.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteToolDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: FavoriteToolEntity)

    @Query("SELECT * FROM favorite_tools ORDER BY orderIndex ASC")
    fun observeFavorites(): Flow<List<FavoriteToolEntity>>

    @Query("DELETE FROM favorite_tools WHERE toolKey = :toolKey")
    suspend fun delete(toolKey: String)
}
