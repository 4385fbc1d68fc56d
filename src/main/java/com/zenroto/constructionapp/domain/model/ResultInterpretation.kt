/*
 * Groups four text fields about a result into one value that kotlinx.serialization can encode and
 * decode.
 */
package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ResultInterpretation(
    val explanation: String,
    val recommendation: String,
    val disclaimer: String,
    val statusLabel: String
)
