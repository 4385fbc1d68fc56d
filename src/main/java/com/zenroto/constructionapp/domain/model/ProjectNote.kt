package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

/**
 * A note on a project; attachedResultId is null when no saved result is attached.
 */
@Serializable
data class ProjectNote(
    val id: String,
    val projectId: String,
    val title: String,
    val body: String,
    val tags: List<String>,
    val attachedResultId: String?,
    val createdAtEpochMs: Long,
)
