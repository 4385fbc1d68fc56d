/*
 * Keeps the latest input snapshot for each tool. upsert replaces any row with the same toolKey,
 * and get returns that row, or null when none was saved.
 */
package com.zenroto.constructionapp.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
public interface RecentInputDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun upsert(entity: RecentInputEntity)

  @Query(value = "SELECT * FROM recent_inputs WHERE toolKey = :toolKey LIMIT 1")
  public suspend fun get(toolKey: String): RecentInputEntity?
}
