package com.zenroto.constructionapp.presentation.viewmodel

import com.zenroto.constructionapp.domain.model.CalculationOutcome
import com.zenroto.constructionapp.domain.model.CalculatorDefinition

/** The calculation currently being viewed before it is saved. */
data class DraftCalculation(
    val definition: CalculatorDefinition,
    val inputs: Map<String, String>,
    val outcome: CalculationOutcome
)
