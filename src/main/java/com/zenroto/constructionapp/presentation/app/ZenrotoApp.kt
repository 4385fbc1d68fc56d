/*
 * Collects the view model's UI state and turns the stored theme mode into a dark flag. It wraps a
 * NavHost in the theme and the grid background. Every destination gets the same view model
 * instance, and most also get the current state snapshot and the nav controller. Route arguments
 * are read as strings from the back stack entry and defaulted to empty. ScreenColumn and ChipWrap
 * are the shared layout helpers the screens build on.
 */
package com.zenroto.constructionapp.presentation.app

import androidx.activity.ComponentActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.zenroto.constructionapp.designsystem.TechnicalGridBackground
import com.zenroto.constructionapp.domain.model.CalculatorType
import com.zenroto.constructionapp.domain.model.ThemeMode
import com.zenroto.constructionapp.presentation.navigation.Route
import com.zenroto.constructionapp.presentation.viewmodel.ZenrotoViewModel
import com.zenroto.constructionapp.ui.theme.ZenrotoTheme

/**
 * The activity's view model, made by Hilt's factory; every screen shares this one instance.
 */
@Composable
internal fun zenrotoViewModel(): ZenrotoViewModel = viewModel(LocalContext.current as ComponentActivity)

@Composable
fun ZenrotoApp(viewModel: ZenrotoViewModel = zenrotoViewModel()) {
    // Delegating with `by` makes every read of `state` below recompose when the flow emits.
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered, so the back stack survives recomposition and lives as long as this composition.
    val navController = rememberNavController()
    val darkTheme = when (state.settings.themeMode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        // isSystemInDarkTheme is read during composition, so a system theme change recomposes with
        // the new flag.
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }
    ZenrotoTheme(darkTheme = darkTheme) {
        TechnicalGridBackground(Modifier.fillMaxSize()) {
            // Sets the default content colour to onBackground. Text drawn straight on the grid
            // background, outside any Surface, then contrasts with the chosen scheme.
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onBackground) {
                // Splash is always the first destination. safeDrawingPadding keeps every screen
                // clear of system bars and cutouts.
                NavHost(navController, startDestination = Route.Splash.value, modifier = Modifier.safeDrawingPadding()) {
                    composable(Route.Splash.value) { SplashScreen(viewModel, navController) }
                    composable(Route.Onboarding.value) { OnboardingScreen(viewModel, navController) }
                    composable(Route.Dashboard.value) { DashboardScreen(viewModel, state, navController) }
                    composable(Route.Catalog.value) { CatalogScreen(viewModel, navController) }
                    // The type argument is parsed with CalculatorType.valueOf. A missing argument
                    // becomes "" through orEmpty, and valueOf throws IllegalArgumentException for
                    // any string that is not an exact enum name, so navigating here must pass the
                    // name itself.
                    composable(
                        Route.Calculator.value,
                        arguments = listOf(navArgument("type") { type = NavType.StringType }),
                    ) { entry ->
                        CalculatorScreen(viewModel, state, navController, CalculatorType.valueOf(entry.arguments?.getString("type").orEmpty()))
                    }
                    composable(Route.Result.value) { ResultScreen(viewModel, state, navController) }
                    composable(Route.Saved.value) { SavedResultsScreen(state) }
                    composable(Route.Favorites.value) { FavoritesScreen(viewModel, state, navController) }
                    composable(Route.Projects.value) { ProjectsScreen(viewModel, state, navController) }
                    // A missing projectId is passed on as an empty string rather than failing
                    // here.
                    composable(
                        Route.ProjectDetails.value,
                        arguments = listOf(navArgument("projectId") { type = NavType.StringType }),
                    ) { entry ->
                        ProjectDetailsScreen(viewModel, navController, entry.arguments?.getString("projectId").orEmpty())
                    }
                    composable(Route.Settings.value) { SettingsScreen(viewModel, state, navController) }
                    // About needs neither the view model nor the state, so it takes a prebuilt
                    // composable lambda.
                    composable(Route.About.value, content = ComposableSingletons.aboutRoute)
                }
            }
        }
    }
}

/** The scrolling column every screen is laid out in. */
@Composable
internal fun ScreenColumn(content: LazyListScope.() -> Unit) {
    // Callers add item blocks through the LazyListScope builder. Items are inset 16 dp from the
    // edges and spaced 14 dp apart.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        content = content,
    )
}

/** Lays chips out in rows that wrap. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <T> ChipWrap(items: List<T>, modifier: Modifier = Modifier, content: @Composable (T) -> Unit) {
    // Chips continue on a new row when the width runs out, with 8 dp between chips and 4 dp
    // between rows.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Items are composed in list order with no keys, so reordering the list recomposes by
        // position.
        items.forEach { content(it) }
    }
}
