/*
 * Entry screens of the app: splash, onboarding, dashboard and the calculator catalog, plus the
 * card that shows one calculator definition. Splash loads the stored settings and routes on
 * onboardingCompleted, removing itself from the back stack; onboarding marks completion and
 * replaces itself with the dashboard. Dashboard and catalog filter viewModel.definitions() by
 * title text, the catalog also by category, and both open a calculator by passing its type name as
 * the route argument. Search text and the chosen category survive configuration changes through
 * rememberSaveable.
 */
package com.zenroto.constructionapp.presentation.app

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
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
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.zenroto.constructionapp.designsystem.GlassCard
import com.zenroto.constructionapp.domain.model.AppSettings
import com.zenroto.constructionapp.domain.model.CalculatorDefinition
import com.zenroto.constructionapp.domain.model.ToolCategory
import com.zenroto.constructionapp.presentation.navigation.Route
import com.zenroto.constructionapp.presentation.viewmodel.ZenrotoUiState
import com.zenroto.constructionapp.presentation.viewmodel.ZenrotoViewModel

/** Waits for the stored settings, then opens onboarding on a first run and the dashboard after. */
@Composable
internal fun SplashScreen(viewModel: ZenrotoViewModel, navController: NavController) {
    // produceState starts at null and sets the value once currentSettings returns, which restarts
    // the effect below.
    val settings by produceState<AppSettings?>(null) { value = viewModel.currentSettings() }
    // Keyed on settings, the effect runs first with null and again when the settings arrive.
    LaunchedEffect(settings) {
        val next = when (settings?.onboardingCompleted) {
            // No navigation happens while the settings are still loading.
            null -> return@LaunchedEffect
            true -> Route.Dashboard
            false -> Route.Onboarding
        }
        // popUpTo with inclusive removes the splash entry as well, so Back from the next screen
        // does not land here.
        navController.navigate(next.value) { popUpTo(Route.Splash.value) { inclusive = true } }
    }
    Column {
        Text("Zenroto", style = MaterialTheme.typography.displayMedium)
    }
}

@Composable
internal fun OnboardingScreen(viewModel: ZenrotoViewModel, navController: NavController) {
    ScreenColumn {
        item(content = ComposableSingletons.welcomeHeader)
        item {
            // Completion is requested and navigation happens in the same click without waiting;
            // popUpTo inclusive drops onboarding from the back stack.
            Button(
                onClick = {
                    viewModel.completeOnboarding()
                    navController.navigate(Route.Dashboard.value) { popUpTo(Route.Onboarding.value) { inclusive = true } }
                },
                content = ComposableSingletons.enterButtonLabel,
            )
        }
    }
}

@Composable
internal fun DashboardScreen(viewModel: ZenrotoViewModel, state: ZenrotoUiState, navController: NavController) {
    var query by rememberSaveable { mutableStateOf("") }
    // The featured calculator is the default one named in settings, looked up again on each
    // recomposition.
    val defaultCalculator = viewModel.definition(state.settings.defaultCalculator)
    ScreenColumn {
        item(content = ComposableSingletons.dashboardHeader)
        item {
            OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth(), label = ComposableSingletons.searchToolsLabel, singleLine = true)
        }
        // Matches show only for non-blank text; the trimmed query is compared case-insensitively,
        // so "  Concrete " finds any title containing "concrete".
        if (query.isNotBlank()) {
            // The whole card is clickable and opens the calculator by its type name.
            items(viewModel.definitions().filter { it.title.contains(query.trim(), ignoreCase = true) }) { definition ->
                DefinitionCard(definition, Modifier.clickable { navController.navigate(Route.Calculator.withArg(definition.type.name)) })
            }
        }
        item(content = ComposableSingletons.categoryChips)
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { navController.navigate(Route.Favorites.value) }, content = ComposableSingletons.favoritesButtonLabel)
                OutlinedButton(onClick = { navController.navigate(Route.Saved.value) }, content = ComposableSingletons.savedResultsButtonLabel)
                OutlinedButton(onClick = { navController.navigate(Route.Projects.value) }, content = ComposableSingletons.projectsButtonLabel)
            }
        }
        item {
            DefinitionCard(defaultCalculator) {
                Button(
                    onClick = { navController.navigate(Route.Calculator.withArg(defaultCalculator.type.name)) },
                    content = ComposableSingletons.openButtonLabel,
                )
            }
        }
        item(content = ComposableSingletons.constructionInsightsCard)
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { navController.navigate(Route.Catalog.value) }) { Text("All calculators") }
                OutlinedButton(onClick = { navController.navigate(Route.Settings.value) }) { Text("Settings") }
            }
        }
    }
}

/** A calculator's title and subtitle, with an optional action below them. */
@Composable
internal fun DefinitionCard(definition: CalculatorDefinition, modifier: Modifier = Modifier, action: @Composable () -> Unit = {}) {
    GlassCard(modifier) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(definition.title, style = MaterialTheme.typography.titleMedium)
            Text(definition.subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // action defaults to an empty lambda, so a card without one shows only the two texts.
            action()
        }
    }
}

@Composable
internal fun CatalogScreen(viewModel: ZenrotoViewModel, navController: NavController) {
    var query by rememberSaveable { mutableStateOf("") }
    // null stands for all categories.
    var category by rememberSaveable { mutableStateOf<ToolCategory?>(null) }
    // Both filters must pass. An empty query matches every title because contains("") is true, so
    // with no category and no text every definition is listed.
    val shown = viewModel.definitions().filter {
        (category == null || it.category == category) && it.title.contains(query.trim(), ignoreCase = true)
    }
    ScreenColumn {
        item(content = ComposableSingletons.calculatorsHubHeader)
        item {
            OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth(), label = ComposableSingletons.searchCalculatorsLabel, singleLine = true)
        }
        item {
            // The null entry first gives the All chip; other chips show the enum name with
            // underscores as spaces, so a name A_B reads "A B".
            ChipWrap(listOf<ToolCategory?>(null) + ToolCategory.entries) { option ->
                FilterChip(
                    selected = category == option,
                    onClick = { category = option },
                    label = if (option == null) ComposableSingletons.allFilterLabel else { { Text(option.name.replace('_', ' ')) } },
                )
            }
        }
        // The filtered list is rebuilt on each recomposition from the current query and category.
        items(shown) { definition ->
            DefinitionCard(definition) {
                Button(
                    onClick = { navController.navigate(Route.Calculator.withArg(definition.type.name)) },
                    content = ComposableSingletons.openCalculatorButtonLabel,
                )
            }
        }
    }
}
