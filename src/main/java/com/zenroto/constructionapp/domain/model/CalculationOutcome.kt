/*
 * Pairs a calculation payload with its validation issues, empty by default.
 */
package com.zenroto.constructionapp.domain.model

data class CalculationOutcome(
    val payload: CalculationPayload,
    val issues: List<ValidationIssue> = emptyList(),
)
