/*
 * Stores one calculation with its type, string inputs, payload and creation time; projectId may be
 * null.
 */
package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SavedCalculation(
    val id: String,
    val projectId: String?,
    val calculatorType: CalculatorType,
    val inputSnapshot: Map<String, String>,
    val payload: CalculationPayload,
    val createdAt: Long
)
