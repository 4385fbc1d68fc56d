/*
 * Holds the app's fixed composable lambdas as values in one object, so each lambda is created
 * once, when the object is first used, and the same instance is reused wherever it is passed. Each
 * value's type names the receiver of the slot it fits: AnimatedContentScope with a back-stack
 * entry for a navigation destination, LazyItemScope for lazy list items, RowScope for button
 * content, and no receiver for titles, labels and card bodies. Some values are built from others:
 * the card values wrap a content lambda in GlassCard, and categoryChips hands categoryChip to
 * ChipWrap. No value holds mutable state, so the order in which they are read does not matter.
 */
package com.zenroto.constructionapp.presentation.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.zenroto.constructionapp.designsystem.GlassCard
import com.zenroto.constructionapp.designsystem.SectionHeader
import com.zenroto.constructionapp.domain.model.ToolCategory

internal object ComposableSingletons {
    /**
     * Ignores the NavBackStackEntry argument and always shows AboutScreen, so no route arguments
     * reach that screen; the receiver and parameter match the content lambda that Navigation
     * Compose expects for a destination.
     */
    val aboutRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { AboutScreen() }

    /**
     * The 24dp spacer comes before the title and tagline, and the tagline uses onSurfaceVariant so
     * it reads as secondary to the display-style title.
     */
    val welcomeHeader: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
        Text("Zenroto", style = MaterialTheme.typography.displayMedium)
        Text("Digital engineering dashboard for the field.", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    val enterButtonLabel: @Composable RowScope.() -> Unit = { Text("Enter Zenroto") }

    val dashboardHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("Zenroto Dashboard", "Fast field calculations with clear visual insight.") }

    val searchToolsLabel: @Composable () -> Unit = { Text("Search tools") }

    /**
     * Builds the label from the enum constant's name with each underscore turned into a space, so
     * a constant named A_B shows as "A B"; letter case is left as declared.
     */
    val categoryChip: @Composable (ToolCategory) -> Unit = { category ->
        AssistChip(onClick = { }, label = { Text(category.name.replace('_', ' ')) })
    }

    /**
     * Passes every ToolCategory entry, in declaration order, to ChipWrap with categoryChip as the
     * per-item content, so a new enum constant appears as a chip without any change here.
     */
    val categoryChips: @Composable LazyItemScope.() -> Unit = { ChipWrap(ToolCategory.entries.toList(), content = categoryChip) }

    val favoritesButtonLabel: @Composable RowScope.() -> Unit = { Text("Favorites") }

    val savedResultsButtonLabel: @Composable RowScope.() -> Unit = { Text("Saved Results") }

    val projectsButtonLabel: @Composable RowScope.() -> Unit = { Text("Projects") }

    /**
     * The title and tips sit in one Column with 10dp between each child, so the title and every
     * tip are evenly spaced.
     */
    val constructionInsightsContent: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("Construction Insights", style = MaterialTheme.typography.titleLarge)
            // The tip list is built inside the composable lambda, so it is recreated on each
            // recomposition; each string is shown as its own Text with a bullet prefix.
            listOf(
                "High load? Increasing section height is often more effective than width.",
                "Reserve 5-10% extra concrete for waste and placement tolerance.",
                "Low thermal resistance can quickly push U-values out of cold-climate targets."
            ).forEach { tip ->
                Text("• $tip")
            }
        }
    }

    /**
     * Shows the insights content inside a GlassCard as a single lazy list item.
     */
    val constructionInsightsCard: @Composable LazyItemScope.() -> Unit = { GlassCard(content = constructionInsightsContent) }

    val openButtonLabel: @Composable RowScope.() -> Unit = { Text("Open") }

    val calculatorsHubHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("Calculators Hub", "Grouped by real tasks for fast field usage.") }

    val searchCalculatorsLabel: @Composable () -> Unit = { Text("Search calculators") }

    val allFilterLabel: @Composable () -> Unit = { Text("All") }

    val openCalculatorButtonLabel: @Composable RowScope.() -> Unit = { Text("Open calculator") }

    val createButtonLabel: @Composable RowScope.() -> Unit = { Text("Create") }

    /**
     * Shares its text with cancelNoteButtonLabel but is a separate value, so changing one label
     * leaves the other as it is; the three Back labels work the same way.
     */
    val cancelProjectButtonLabel: @Composable RowScope.() -> Unit = { Text("Cancel") }

    val newProjectDialogTitle: @Composable () -> Unit = { Text("New Project") }

    val projectNameLabel: @Composable () -> Unit = { Text("Project name") }

    val locationLabel: @Composable () -> Unit = { Text("Location") }

    val notesLabel: @Composable () -> Unit = { Text("Notes") }

    val newProjectButtonLabel: @Composable RowScope.() -> Unit = { Text("New") }

    val noProjectsContent: @Composable () -> Unit = { Text("No projects yet. Create one to group calculations, notes and exports.") }

    /**
     * Like the other empty-state cards below, this reuses a content lambda inside GlassCard, so
     * the message can change without touching the card wrapper.
     */
    val noProjectsCard: @Composable LazyItemScope.() -> Unit = { GlassCard(content = noProjectsContent) }

    val openProjectButtonLabel: @Composable RowScope.() -> Unit = { Text("Open project") }

    val savedResultsHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("Saved Results", "Reusable calculation outputs stored offline.") }

    val noSavedCalculationsContent: @Composable () -> Unit = { Text("No saved calculations yet.") }

    val noSavedCalculationsCard: @Composable LazyItemScope.() -> Unit = { GlassCard(content = noSavedCalculationsContent) }

    val favoritesHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("Favorites", "Pinned tools for repeated field work.") }

    val noFavoritesContent: @Composable () -> Unit = { Text("No favorites yet. Pin calculators from any calculator screen.") }

    val noFavoritesCard: @Composable LazyItemScope.() -> Unit = { GlassCard(content = noFavoritesContent) }

    val backButtonLabel: @Composable RowScope.() -> Unit = { Text("Back") }

    val projectLabel: @Composable () -> Unit = { Text("Project") }

    val standaloneResultLabel: @Composable () -> Unit = { Text("Standalone result") }

    /**
     * A Back label separate from backButtonLabel and projectBackButtonLabel, so each screen's back
     * text can change on its own.
     */
    val calculatorBackButtonLabel: @Composable RowScope.() -> Unit = { Text("Back") }

    val saveNoteButtonLabel: @Composable RowScope.() -> Unit = { Text("Save note") }

    val cancelNoteButtonLabel: @Composable RowScope.() -> Unit = { Text("Cancel") }

    val noteDialogTitle: @Composable () -> Unit = { Text("Construction Note") }

    val noteTitleLabel: @Composable () -> Unit = { Text("Title") }

    val noteBodyLabel: @Composable () -> Unit = { Text("Body") }

    val projectBackButtonLabel: @Composable RowScope.() -> Unit = { Text("Back") }

    val savedCalculationsHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("Saved Calculations") }

    val noCalculationsContent: @Composable () -> Unit = { Text("No calculations saved to this project yet.") }

    val noCalculationsCard: @Composable LazyItemScope.() -> Unit = { GlassCard(content = noCalculationsContent) }

    val notesHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("Smart Construction Notes") }

    val noNotesContent: @Composable () -> Unit = { Text("No notes yet. Add a note and attach the latest saved result.") }

    val noNotesCard: @Composable LazyItemScope.() -> Unit = { GlassCard(content = noNotesContent) }

    /**
     * Unlike categoryChip, shows the tag string exactly as given, with no underscore replacement.
     */
    val tagChip: @Composable (String) -> Unit = { tag -> AssistChip(onClick = { }, label = { Text(tag) }) }

    val settingsHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("Settings", "Theme, units and default working preferences.") }

    val aboutButtonLabel: @Composable RowScope.() -> Unit = { Text("About Zenroto") }

    val aboutHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader("About Zenroto", "Professional utility for construction planning support.") }

    /**
     * The three statements are stacked in a Column with 10dp spacing; the text is fixed English
     * and is not read from resources.
     */
    val aboutContent: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("Zenroto is a modern construction utility app that helps users estimate loads, concrete volume, material quantities, roof slope, thermal resistance, and more through clear inputs, fast calculations, and visual results.")
            Text("All core tools work offline and are intended for preliminary assessment only.")
            Text("App language: English")
        }
    }

    /**
     * Wraps aboutContent in a GlassCard for use as a lazy list item, in the same way
     * disclaimerCard wraps disclaimerContent.
     */
    val aboutCard: @Composable LazyItemScope.() -> Unit = { GlassCard(content = aboutContent) }

    val disclaimerContent: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Lays out the info icon and heading side by side, 8dp apart, with both centred
            // vertically so the icon lines up with the title text.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // contentDescription is null so accessibility services treat the icon as
                // decorative; the heading next to it carries the meaning.
                Icon(Icons.Outlined.Info, contentDescription = null)
                Text("Structural Disclaimer", style = MaterialTheme.typography.titleLarge)
            }
            Text("Zenroto provides preliminary calculations for planning and estimation. Always consult a qualified engineer for final structural decisions.")
        }
    }

    /**
     * Puts the disclaimer heading and body in one GlassCard so they render as one lazy list item.
     */
    val disclaimerCard: @Composable LazyItemScope.() -> Unit = { GlassCard(content = disclaimerContent) }
}
