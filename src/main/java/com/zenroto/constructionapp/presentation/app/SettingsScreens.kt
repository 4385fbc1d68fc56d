/*
 * Lays out one row of filter chips for each stored preference. Each row is built by the generic
 * SettingChoice, and a tapped chip's value goes to the matching view model update function. The
 * chips highlight only what `state.settings` holds, so a selection moves once the view model
 * publishes the new settings. The About screen is a fixed list of three prebuilt items and takes
 * no state.
 */
package com.zenroto.constructionapp.presentation.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.zenroto.constructionapp.domain.model.ThemeMode
import com.zenroto.constructionapp.domain.model.UnitSystem
import com.zenroto.constructionapp.domain.model.WorkProfile
import com.zenroto.constructionapp.presentation.navigation.Route
import com.zenroto.constructionapp.presentation.viewmodel.ZenrotoUiState
import com.zenroto.constructionapp.presentation.viewmodel.ZenrotoViewModel

@Composable
internal fun SettingsScreen(viewModel: ZenrotoViewModel, state: ZenrotoUiState, navController: NavController) {
    val settings = state.settings
    ScreenColumn {
        item(content = ComposableSingletons.settingsHeader)
        item { SettingChoice("Theme", ThemeMode.entries, settings.themeMode, { it.name }, viewModel::updateTheme) }
        item { SettingChoice("Units", UnitSystem.entries, settings.unitSystem, { it.name }, viewModel::updateUnitSystem) }
        item { SettingChoice("Work profile", WorkProfile.entries, settings.defaultProfile, { it.name }, viewModel::updateProfile) }
        // Precision can be 0 to 4 decimals. The selected chip is found by equality, so a stored
        // value outside this range leaves no chip highlighted.
        item { SettingChoice("Decimal precision", (0..4).toList(), settings.decimalPrecision, { it.toString() }, viewModel::updatePrecision) }
        item {
            // Options are Doubles compared with == against the stored margin. A stored 10.0
            // highlights "10%", while something like 12.5 would highlight none. Labels drop the
            // fraction through toInt.
            SettingChoice("Default waste margin %", listOf(0.0, 3.0, 5.0, 7.0, 10.0, 15.0), settings.defaultWasteMargin, { "${it.toInt()}%" }, viewModel::updateWasteMargin)
        }
        item {
            // Options follow the order that definitions() returns. Each chip's label looks up that
            // type's definition again to read its title.
            SettingChoice("Default calculator", viewModel.definitions().map { it.type }, settings.defaultCalculator, { viewModel.definition(it).title }, viewModel::updateDefaultCalculator)
        }
        item { Button(onClick = { navController.navigate(Route.About.value) }, content = ComposableSingletons.aboutButtonLabel) }
    }
}

@Composable
private fun <T> SettingChoice(title: String, options: List<T>, selected: T, label: (T) -> String, onSelect: (T) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        ChipWrap(options) { option ->
            FilterChip(selected = option == selected, onClick = { onSelect(option) }, label = { Text(label(option)) })
        }
    }
}

@Composable
fun AboutScreen() {
    ScreenColumn {
        item(content = ComposableSingletons.aboutHeader)
        item(content = ComposableSingletons.aboutCard)
        item(content = ComposableSingletons.disclaimerCard)
    }
}
