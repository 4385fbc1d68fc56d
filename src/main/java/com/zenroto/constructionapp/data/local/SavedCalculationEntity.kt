package com.zenroto.constructionapp.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Stored calculation result; `projectId` may be null. */
@Entity(tableName = "saved_calculations")
data class SavedCalculationEntity(
    @PrimaryKey val id: String,
    val projectId: String?,
    val calculatorType: String,
    val inputSnapshot: String,
    val payload: String,
    val createdAt: Long,
)
