/*
 * Holds one row per toolKey, with the saved input snapshot as text and the time it was last
 * updated.
 */
package com.zenroto.constructionapp.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_inputs")
public data class RecentInputEntity(
  @PrimaryKey
  public val toolKey: String,
  public val inputSnapshot: String,
  public val updatedAt: Long,
)
