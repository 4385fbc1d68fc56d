/*
 * Immutable description of one calculator: its type, display text, category, input fields,
 * optional presets and a default disclaimer.
 */
package com.zenroto.constructionapp.domain.model

data class CalculatorDefinition(
    val type: CalculatorType,
    val title: String,
    val subtitle: String,
    val category: ToolCategory,
    val fields: List<InputFieldSpec>,
    val presets: List<CalculatorPreset> = emptyList(),
    val disclaimer: String = "For preliminary estimation only.",
)
