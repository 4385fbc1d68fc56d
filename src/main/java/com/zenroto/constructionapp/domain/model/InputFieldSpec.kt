/*
 * Immutable description of one input field: key, label, kind defaulting to NUMBER, unit dimension
 * with metric and imperial unit strings, options and a default value.
 */
package com.zenroto.constructionapp.domain.model

data class InputFieldSpec(
    val key: String,
    val label: String,
    val kind: InputFieldKind = InputFieldKind.NUMBER,
    val dimension: UnitDimension = UnitDimension.NONE,
    val required: Boolean = true,
    val hint: String = "",
    val metricUnit: String = "",
    val imperialUnit: String = "",
    val options: List<String> = emptyList(),
    val defaultValue: String = "",
)
