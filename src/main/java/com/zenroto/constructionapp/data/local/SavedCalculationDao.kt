package com.zenroto.constructionapp.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
public interface SavedCalculationDao {
  /**
   * Both observe queries list the most recently created rows first. observeByProject narrows the
   * list to one projectId.
   */
  @Query(value = "SELECT * FROM saved_calculations ORDER BY createdAt DESC")
  public fun observeAll(): Flow<List<SavedCalculationEntity>>

  @Query(value = "SELECT * FROM saved_calculations WHERE projectId = :projectId ORDER BY createdAt DESC")
  public fun observeByProject(projectId: String): Flow<List<SavedCalculationEntity>>

  /**
   * A conflicting row is replaced instead of making the insert fail.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public suspend fun upsert(entity: SavedCalculationEntity)
}
