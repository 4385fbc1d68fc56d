/*
 * One row of the projects table, keyed by a string id, with the unit system stored as plain text.
 */
package com.zenroto.constructionapp.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "projects")
data class ProjectEntity(
    @PrimaryKey val id: String,
    val title: String,
    val location: String,
    val note: String,
    val unitSystem: String,
    val createdAt: Long,
    val updatedAt: Long,
)
