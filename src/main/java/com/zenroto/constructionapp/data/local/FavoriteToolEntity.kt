/*
 * Room row for one favorite tool, keyed by toolKey and ordered by orderIndex.
 */
package com.zenroto.constructionapp.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_tools")
data class FavoriteToolEntity(
    @PrimaryKey val toolKey: String,
    val orderIndex: Int,
)
