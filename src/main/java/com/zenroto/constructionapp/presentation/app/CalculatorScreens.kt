/*
 * Two screens of the calculator flow: CalculatorScreen edits one calculator's inputs and runs it,
 * and ResultScreen shows the draft result and saves it. CalculatorScreen holds the inputs as a map
 * from field key to text, filled once per calculator type and replaced whole on each edit, preset
 * or choice. Pressing Calculate calls viewModel.calculate and then reads viewModel.draft at once:
 * blocking issues become per-field errors, and only with none does it open the result route.
 * ResultScreen collects that same draft, so it shows whatever the last calculation left there.
 */
package com.zenroto.constructionapp.presentation.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.zenroto.constructionapp.designsystem.DiagramCard
import com.zenroto.constructionapp.designsystem.GlassCard
import com.zenroto.constructionapp.designsystem.MetricCard
import com.zenroto.constructionapp.designsystem.StatusBadge
import com.zenroto.constructionapp.designsystem.UnitTextField
import com.zenroto.constructionapp.domain.model.CalculatorType
import com.zenroto.constructionapp.domain.model.InputFieldKind
import com.zenroto.constructionapp.domain.model.Project
import com.zenroto.constructionapp.domain.unit.UnitConverter
import com.zenroto.constructionapp.presentation.navigation.Route
import com.zenroto.constructionapp.presentation.viewmodel.ZenrotoUiState
import com.zenroto.constructionapp.presentation.viewmodel.ZenrotoViewModel
import kotlinx.coroutines.launch

@Composable
internal fun CalculatorScreen(viewModel: ZenrotoViewModel, state: ZenrotoUiState, navController: NavController, type: CalculatorType) {
    val definition = viewModel.definition(type)
    // A null map means the inputs are not loaded yet; keying remember on type resets both maps
    // when another calculator is shown.
    var values by remember(type) { mutableStateOf<Map<String, String>?>(null) }
    var errors by remember(type) { mutableStateOf<Map<String, String>>(emptyMap()) }
    // Runs again only when type changes. Only a defaults map that already has a wasteMargin key
    // gets the setting; the + replaces that one entry and keeps the rest.
    LaunchedEffect(type) {
        // The last inputs for this calculator, else its defaults with the settings' waste margin.
        values = viewModel.recentInputs(type) ?: viewModel.defaultInputs(type).let { defaults ->
            if ("wasteMargin" in defaults) defaults + ("wasteMargin" to state.settings.defaultWasteMargin.toString()) else defaults
        }
    }
    // Returns from the composable, drawing nothing, until the effect above fills values.
    val current = values ?: return
    // Favorites are stored as CalculatorType names, so pinned compares type.name against them.
    val pinned = type.name in state.favoriteToolKeys
    ScreenColumn {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(definition.title, style = MaterialTheme.typography.headlineSmall)
                Text(definition.subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { viewModel.toggleFavorite(type) }) { Text(if (pinned) "Unpin" else "Pin to favorites") }
            }
        }
        if (definition.presets.isNotEmpty()) {
            item {
                // A preset overwrites only the keys it names: current {a=1, b=2} plus preset
                // values {b=5} gives {a=1, b=5}.
                ChipWrap(definition.presets) { preset ->
                    AssistChip(onClick = { values = current + preset.values }, label = { Text(preset.title) })
                }
            }
        }
        items(definition.fields) { field ->
            val value = current[field.key].orEmpty()
            // Each edit builds a new map from current, the map read on this pass, and assigning it
            // triggers recomposition with the new text.
            val onChange = { text: String -> values = current + (field.key to text) }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                when (field.kind) {
                    // The unit label depends on the field's dimension and the unit system chosen
                    // in settings.
                    InputFieldKind.NUMBER -> UnitTextField(value, onChange, field.label, UnitConverter.displayUnit(field.dimension, state.settings.unitSystem))
                    InputFieldKind.CHOICE -> {
                        Text(field.label, style = MaterialTheme.typography.labelLarge)
                        // Picking an option stores its text under the field key, and the chip
                        // whose text equals the stored value shows as selected.
                        ChipWrap(field.options) { option ->
                            FilterChip(selected = value == option, onClick = { onChange(option) }, label = { Text(option) })
                        }
                    }
                    InputFieldKind.TEXT -> OutlinedTextField(value, onChange, Modifier.fillMaxWidth(), label = { Text(field.label) })
                }
                // Errors come from the last Calculate press and stay shown until the next press,
                // even after the field is edited.
                errors[field.key]?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Warnings are filtered out so they never block navigation. An issue with no
                // fieldKey lands under an empty key that no field shows, and two issues on one key
                // keep only the last message, since associate overwrites.
                Button(onClick = {
                    viewModel.calculate(type, current)
                    val issues = viewModel.draft.value?.outcome?.issues.orEmpty().filterNot { it.warning }
                    errors = issues.associate { it.fieldKey.orEmpty() to it.message }
                    if (issues.isEmpty()) navController.navigate(Route.Result.value)
                }) { Text("Calculate") }
                OutlinedButton(onClick = { navController.popBackStack() }, content = ComposableSingletons.calculatorBackButtonLabel)
            }
        }
    }
}

@Composable
internal fun ResultScreen(viewModel: ZenrotoViewModel, state: ZenrotoUiState, navController: NavController) {
    // collectAsStateWithLifecycle collects only while the screen is at least started.
    val draft by viewModel.draft.collectAsStateWithLifecycle()
    // null picks the standalone option; the choice lasts only as long as this composition.
    val selectedProjectId = remember { mutableStateOf<String?>(null) }
    // Set after a save completes and never reset here, so the message stays until the screen
    // leaves.
    var saved by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Nothing is drawn while there is no draft.
    val current = draft ?: return
    val payload = current.outcome.payload
    ScreenColumn {
        item {
            GlassCard {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(payload.title, style = MaterialTheme.typography.titleLarge)
                    // primaryValue is formatted with the decimal precision from settings before
                    // its unit is appended.
                    Text(
                        "${UnitConverter.format(payload.primaryValue, state.settings.decimalPrecision)} ${payload.primaryUnit}",
                        style = MaterialTheme.typography.displaySmall,
                    )
                    StatusBadge(payload.status)
                    Text(payload.summary)
                    Text(payload.recommendation, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // Only warnings are listed here; blocking issues kept the user on the
                    // calculator screen.
                    current.outcome.issues.filter { it.warning }.forEach { Text(it.message, color = MaterialTheme.colorScheme.secondary) }
                }
            }
        }
        // One card per details entry, in the map's iteration order.
        items(payload.details.entries.toList()) { (label, value) -> MetricCard(label, value) }
        item { DiagramCard(payload.diagramType, payload.chartHints) }
        item { Text(payload.disclaimer, style = MaterialTheme.typography.bodySmall) }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                ComposableSingletons.projectLabel()
                // The leading null entry is the standalone chip, followed by one chip per project;
                // selected compares the chip's id with the stored id, so null matches the
                // standalone chip.
                ChipWrap(listOf<Project?>(null) + state.projects) { project ->
                    FilterChip(
                        selected = selectedProjectId.value == project?.id,
                        onClick = { selectedProjectId.value = project?.id },
                        label = if (project == null) ComposableSingletons.standaloneResultLabel else { { Text(project.title) } },
                    )
                }
            }
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // saveSelectedDraft runs in the screen's coroutine scope, and saved is set
                    // only if it returns without throwing; leaving the screen cancels that scope.
                    Button(onClick = { scope.launch { saveSelectedDraft(viewModel, selectedProjectId); saved = true } }) { Text("Save result") }
                    OutlinedButton(onClick = { navController.popBackStack() }, content = ComposableSingletons.backButtonLabel)
                }
                if (saved) Text("Result saved", color = MaterialTheme.colorScheme.primary)
            }
        }
    }
}
