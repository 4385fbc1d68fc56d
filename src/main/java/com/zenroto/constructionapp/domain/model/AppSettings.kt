/*
 * Holds the app's preferences as one kotlinx-serializable value; with no arguments it gives dark
 * theme, metric units, two decimals and onboarding not yet completed.
 */
package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

@Serializable data class AppSettings(
    val themeMode: ThemeMode = ThemeMode.DARK,
    val unitSystem: UnitSystem = UnitSystem.METRIC,
    val defaultProfile: WorkProfile = WorkProfile.BUILDER,
    val decimalPrecision: Int = 2,
    val defaultWasteMargin: Double = 5.0,
    val defaultCalculator: CalculatorType = CalculatorType.BEAM_LOAD,
    val onboardingCompleted: Boolean = false,
)
