package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

/**
 * visualizationValues defaults to empty, so serialized input may omit it; every other field is
 * required.
 */
@Serializable
data class CalculationPayload(
    val title: String,
    val calculatorType: CalculatorType,
    val category: ToolCategory,
    val primaryValue: Double,
    val primaryUnit: String,
    val status: StatusLevel,
    val explanation: String,
    val recommendation: String,
    val disclaimer: String,
    val metrics: Map<String, String>,
    val visualization: DiagramType,
    val visualizationValues: Map<String, Double> = emptyMap()
)
