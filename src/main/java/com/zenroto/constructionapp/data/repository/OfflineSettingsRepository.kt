/*
 * Stores app settings in a Preferences DataStore and exposes them as a stream. Each update method
 * runs one DataStore edit that writes a single key. observeSettings maps every new preferences
 * snapshot into an AppSettings and fills any absent key with a default, so each write reaches
 * observers through that flow. Enum settings are stored by constant name, and the waste margin is
 * stored as a whole number.
 */
package com.zenroto.constructionapp.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.zenroto.constructionapp.domain.model.AppSettings
import com.zenroto.constructionapp.domain.model.CalculatorType
import com.zenroto.constructionapp.domain.model.ThemeMode
import com.zenroto.constructionapp.domain.model.UnitSystem
import com.zenroto.constructionapp.domain.model.WorkProfile

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class OfflineSettingsRepository @Inject constructor(
    private val dataStore: DataStore<Preferences>,
) : SettingsRepository {
    /**
     * Each snapshot is rebuilt from scratch. valueOf throws IllegalArgumentException when a stored
     * string no longer matches a constant name, so renaming an enum constant makes previously
     * saved data unreadable.
     */
    override fun observeSettings(): Flow<AppSettings> = dataStore.data.map { preferences ->
        AppSettings(
            themeMode = ThemeMode.valueOf(preferences[Keys.themeMode] ?: ThemeMode.DARK.name),
            unitSystem = UnitSystem.valueOf(preferences[Keys.unitSystem] ?: UnitSystem.METRIC.name),
            defaultProfile = WorkProfile.valueOf(preferences[Keys.profile] ?: WorkProfile.BUILDER.name),
            decimalPrecision = preferences[Keys.decimalPrecision] ?: 2,
            defaultWasteMargin = (preferences[Keys.defaultWasteMargin] ?: 5).toDouble(),
            defaultCalculator = CalculatorType.valueOf(
                preferences[Keys.defaultCalculator] ?: CalculatorType.BEAM_LOAD.name,
            ),
            onboardingCompleted = preferences[Keys.onboardingCompleted] ?: false,
        )
    }

    override suspend fun updateThemeMode(mode: ThemeMode) {
        dataStore.edit { it[Keys.themeMode] = mode.name }
    }

    override suspend fun updateUnitSystem(unitSystem: UnitSystem) {
        dataStore.edit { it[Keys.unitSystem] = unitSystem.name }
    }

    override suspend fun updateProfile(profile: WorkProfile) {
        dataStore.edit { it[Keys.profile] = profile.name }
    }

    override suspend fun updatePrecision(precision: Int) {
        dataStore.edit { it[Keys.decimalPrecision] = precision }
    }

    /**
     * The fraction is dropped before storing, so 7.8 is saved as 7 and observed back as 7.0.
     */
    override suspend fun updateDefaultWasteMargin(value: Double) {
        dataStore.edit { it[Keys.defaultWasteMargin] = value.toInt() }
    }

    override suspend fun updateDefaultCalculator(type: CalculatorType) {
        dataStore.edit { it[Keys.defaultCalculator] = type.name }
    }

    /**
     * No method in this class writes false to this flag.
     */
    override suspend fun completeOnboarding() {
        dataStore.edit { it[Keys.onboardingCompleted] = true }
    }

    /**
     * These key strings are the names saved on disk. Changing one leaves the earlier value unread,
     * and that setting falls back to its default.
     */
    private object Keys {
        val themeMode = stringPreferencesKey("theme_mode")
        val unitSystem = stringPreferencesKey("unit_system")
        val profile = stringPreferencesKey("profile")
        val decimalPrecision = intPreferencesKey("decimal_precision")
        val defaultWasteMargin = intPreferencesKey("default_waste_margin")
        val defaultCalculator = stringPreferencesKey("default_calculator")
        val onboardingCompleted = booleanPreferencesKey("onboarding_completed")
    }
}
