/*
 * Serializable favorite entry pairing a tool key with an integer order index.
 */
package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteTool(
    val toolKey: String,
    val orderIndex: Int,
)
