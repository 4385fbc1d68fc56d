/*
 * Defines the contract for app settings: readers collect a Flow of AppSettings, and writers call
 * suspend functions that each replace one setting, such as unit system, precision, theme or
 * default calculator. The signatures put no range on precision or waste margin, so any Int or
 * Double reaches the implementation.
 */
package com.zenroto.constructionapp.data.repository

import com.zenroto.constructionapp.domain.model.AppSettings
import com.zenroto.constructionapp.domain.model.CalculatorType
import com.zenroto.constructionapp.domain.model.ThemeMode
import com.zenroto.constructionapp.domain.model.UnitSystem
import com.zenroto.constructionapp.domain.model.WorkProfile
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    fun observeSettings(): Flow<AppSettings>
    suspend fun completeOnboarding()
    suspend fun updateUnitSystem(unitSystem: UnitSystem)
    suspend fun updatePrecision(precision: Int)
    suspend fun updateThemeMode(mode: ThemeMode)
    suspend fun updateDefaultCalculator(type: CalculatorType)
    suspend fun updateDefaultWasteMargin(value: Double)
    suspend fun updateProfile(profile: WorkProfile)
}
