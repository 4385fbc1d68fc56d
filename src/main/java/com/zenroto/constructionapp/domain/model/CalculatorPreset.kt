/*
 * Named preset mapping string keys to string input values.
 */
package com.zenroto.constructionapp.domain.model

data class CalculatorPreset(
    val title: String,
    val values: Map<String, String>,
)
