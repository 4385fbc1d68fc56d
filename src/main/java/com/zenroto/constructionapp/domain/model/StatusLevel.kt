/*
 * Five status levels, each encoded by its constant name when serialized.
 */
package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class StatusLevel {
    LOW,
    MODERATE,
    HIGH,
    WARNING,
    GOOD
}
