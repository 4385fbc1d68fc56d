package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

/**
 * chartHints defaults to empty, so serialized input may omit it; every other field is
 * required.
 */
@Serializable
data class CalculationPayload(
    val title: String,
    val type: CalculatorType,
    val category: ToolCategory,
    val primaryValue: Double,
    val primaryUnit: String,
    val status: StatusLevel,
    val summary: String,
    val recommendation: String,
    val disclaimer: String,
    val details: Map<String, String>,
    val diagramType: DiagramType,
    val chartHints: Map<String, Double> = emptyMap()
)
