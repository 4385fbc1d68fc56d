/*
 * Serializable project record holding its unit system and its creation and update times in epoch
 * milliseconds.
 */
package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Project(
    val id: String,
    val title: String,
    val location: String,
    val note: String,
    val unitSystem: UnitSystem,
    val createdAtEpochMs: Long,
    val updatedAtEpochMs: Long,
)
