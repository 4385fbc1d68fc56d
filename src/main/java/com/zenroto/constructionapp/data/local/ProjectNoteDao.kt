/*
 * Room DAO for notes: a Flow of one project's notes, newest createdAt first, plus an upsert.
 */
package com.zenroto.constructionapp.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ProjectNoteDao {
    @Query("SELECT * FROM project_notes WHERE projectId = :projectId ORDER BY createdAt DESC")
    fun observeByProject(projectId: String): Flow<List<ProjectNoteEntity>>

    /**
     * Saving a note whose id already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: ProjectNoteEntity)
}
