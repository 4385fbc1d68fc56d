/*
 * Serializable set of diagram kinds, including NONE among the options.
 */
package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class DiagramType {
    NONE,
    BEAM,
    BAR,
    BREAKDOWN,
    SLOPE,
    THERMAL,
}
