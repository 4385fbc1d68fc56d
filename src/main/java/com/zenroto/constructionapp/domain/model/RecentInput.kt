package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

/**
 * The last inputs entered for one tool, keyed by the tool's type name.
 */
@Serializable
data class RecentInput(
    val toolKey: String,
    val inputSnapshot: Map<String, String>,
    val updatedAt: Long,
)
