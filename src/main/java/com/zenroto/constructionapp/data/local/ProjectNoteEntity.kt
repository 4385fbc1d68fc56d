/*
 * Describes one row of project_notes, where id is the primary key, projectId groups notes,
 * createdAt orders them and attachedResultId may be null.
 */
package com.zenroto.constructionapp.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "project_notes")
public data class ProjectNoteEntity(
  @PrimaryKey
  public val id: String,
  public val projectId: String,
  public val title: String,
  public val body: String,
  public val tags: String,
  public val attachedResultId: String?,
  public val createdAt: Long,
)
