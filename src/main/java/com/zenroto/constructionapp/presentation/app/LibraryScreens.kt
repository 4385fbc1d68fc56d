/*
 * Library screens built on the shared UI state: saved results, favorites, the project list with
 * its create dialog, and one project's details with export, sharing and notes. The list screens
 * render lists already held in ZenrotoUiState, while ProjectDetailsScreen collects three flows for
 * one project id: the project, its saved results and its notes. Creating a project and adding a
 * note go through the view model, and creation opens the new project once the view model hands
 * back its id. SavedResultCard reads the UI state itself through zenrotoViewModel() to find the
 * project title and decimal precision.
 */
package com.zenroto.constructionapp.presentation.app

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.zenroto.constructionapp.designsystem.GlassCard
import com.zenroto.constructionapp.designsystem.StatusBadge
import com.zenroto.constructionapp.domain.model.CalculatorType
import com.zenroto.constructionapp.domain.model.Project
import com.zenroto.constructionapp.domain.model.SavedCalculation
import com.zenroto.constructionapp.domain.unit.UnitConverter
import com.zenroto.constructionapp.presentation.navigation.Route
import com.zenroto.constructionapp.presentation.viewmodel.ZenrotoUiState
import com.zenroto.constructionapp.presentation.viewmodel.ZenrotoViewModel

@Composable
internal fun SavedResultsScreen(state: ZenrotoUiState) {
    val results = state.savedResults
    ScreenColumn {
        item(content = ComposableSingletons.savedResultsHeader)
        // An empty list shows a single placeholder card instead of rows.
        if (results.isEmpty()) {
            item(content = ComposableSingletons.noSavedCalculationsCard)
        } else {
            // Rows are keyed by each result's id so they keep their identity when the list
            // changes; the key lambda casts the item to SavedCalculation.
            items(
                count = results.size,
                key = SavedResultKeyAt({ (it as SavedCalculation).id }, results),
                contentType = SavedResultContentTypeAt(SavedResultNoContentType, results),
                itemContent = SavedResultItemContent(results),
            )
        }
    }
}

/** One saved result: title, primary value and unit, status, and its project or "Standalone result". */
@Composable
fun SavedResultCard(calculation: SavedCalculation) {
    // The card collects uiState itself instead of getting it from its caller, so every card shown
    // holds its own collection.
    val state by zenrotoViewModel().uiState.collectAsStateWithLifecycle()
    val payload = calculation.payload
    GlassCard {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(payload.title, style = MaterialTheme.typography.titleMedium)
            Text("${UnitConverter.format(payload.primaryValue, state.settings.decimalPrecision)} ${payload.primaryUnit}")
            StatusBadge(payload.status)
            // A result whose projectId matches no project in the state is labelled as a standalone
            // result.
            val project = state.projects.firstOrNull { it.id == calculation.projectId }
            if (project == null) ComposableSingletons.standaloneResultLabel() else Text(project.title)
        }
    }
}

@Composable
internal fun FavoritesScreen(viewModel: ZenrotoViewModel, state: ZenrotoUiState, navController: NavController) {
    ScreenColumn {
        item(content = ComposableSingletons.favoritesHeader)
        // The placeholder shows only when there are no favorites, and the items call below then
        // adds no rows.
        if (state.favoriteToolKeys.isEmpty()) item(content = ComposableSingletons.noFavoritesCard)
        // Each key must be a CalculatorType name, since valueOf throws IllegalArgumentException
        // for any other string.
        items(state.favoriteToolKeys) { key ->
            DefinitionCard(viewModel.definition(CalculatorType.valueOf(key)), Modifier.clickable { navController.navigate(Route.Calculator.withArg(key)) })
        }
    }
}

@Composable
internal fun ProjectsScreen(viewModel: ZenrotoViewModel, state: ZenrotoUiState, navController: NavController) {
    // Controls the create dialog; its text fields are remembered inside the if below, so closing
    // the dialog discards what was typed.
    var creating by remember { mutableStateOf(false) }
    ScreenColumn {
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("Projects", style = MaterialTheme.typography.headlineSmall)
                Button(onClick = { creating = true }, content = ComposableSingletons.newProjectButtonLabel)
            }
        }
        if (state.projects.isEmpty()) {
            item(content = ComposableSingletons.noProjectsCard)
        } else {
            // ProjectItemContent gets the click handler, which opens the project's details by id.
            items(
                count = state.projects.size,
                itemContent = ProjectItemContent(state.projects) { navController.navigate(Route.ProjectDetails.withArg(it.id)) },
            )
        }
    }
    if (creating) {
        var title by remember { mutableStateOf("") }
        var location by remember { mutableStateOf("") }
        var notes by remember { mutableStateOf("") }
        // Create is enabled only for a non-blank title; the dialog closes before createProject
        // runs, and navigation waits for the id passed to the callback.
        AlertDialog(
            onDismissRequest = { creating = false },
            title = ComposableSingletons.newProjectDialogTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(title, { title = it }, label = ComposableSingletons.projectNameLabel, singleLine = true)
                    OutlinedTextField(location, { location = it }, label = ComposableSingletons.locationLabel, singleLine = true)
                    OutlinedTextField(notes, { notes = it }, label = ComposableSingletons.notesLabel)
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        creating = false
                        viewModel.createProject(title, location, notes, state.settings.unitSystem) { id ->
                            navController.navigate(Route.ProjectDetails.withArg(id))
                        }
                    },
                    enabled = title.isNotBlank(),
                    content = ComposableSingletons.createButtonLabel,
                )
            },
            dismissButton = { TextButton(onClick = { creating = false }, content = ComposableSingletons.cancelProjectButtonLabel) },
        )
    }
}

/** A project's title, location and unit system, with the button that opens it. */
@Composable
fun ProjectCardContent(project: Project, onOpenProject: (Project) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(project.title, style = MaterialTheme.typography.titleMedium)
        // A blank location is left out rather than shown as an empty line.
        if (project.location.isNotBlank()) Text(project.location, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // The unit system shows as its enum name.
        Text(project.unitSystem.name, style = MaterialTheme.typography.labelMedium)
        Button(onClick = { onOpenProject(project) }, content = ComposableSingletons.openProjectButtonLabel)
    }
}

@Composable
internal fun ProjectDetailsScreen(viewModel: ZenrotoViewModel, navController: NavController, projectId: String) {
    // remember keyed on projectId creates each flow once per project, so recomposition does not
    // restart its query; the project reads as null until the first emission.
    val project by remember(projectId) { viewModel.projectFlow(projectId) }.collectAsStateWithLifecycle(null)
    val results by remember(projectId) { viewModel.projectResultsFlow(projectId) }.collectAsStateWithLifecycle(emptyList())
    val notes by remember(projectId) { viewModel.projectNotesFlow(projectId) }.collectAsStateWithLifecycle(emptyList())
    // Like the create dialog, the note fields live inside the if below, so cancelling clears them.
    var addingNote by remember { mutableStateOf(false) }
    val context = LocalContext.current
    ScreenColumn {
        item {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(project?.title.orEmpty(), style = MaterialTheme.typography.headlineSmall)
                project?.location?.takeIf { it.isNotBlank() }?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                project?.note?.takeIf { it.isNotBlank() }?.let { Text(it) }
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The PDF is built when the button is pressed, and its URI is sent with
                // FLAG_GRANT_READ_URI_PERMISSION so the receiving app may read it.
                Button(onClick = {
                    val uri = viewModel.exportProjectPdf(project, results)
                    val send = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(Intent.createChooser(send, null))
                }) { Text("Export PDF") }
                // Shares the text summary; createChooser with a null title shows the system's
                // default chooser.
                OutlinedButton(onClick = {
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, viewModel.buildSummary(project, results))
                    context.startActivity(Intent.createChooser(send, null))
                }) { Text("Share summary") }
            }
        }
        item(content = ComposableSingletons.savedCalculationsHeader)
        if (results.isEmpty()) item(content = ComposableSingletons.noCalculationsCard)
        // Keys by id keep each card tied to its result when the list changes.
        items(results, key = { it.id }) { SavedResultCard(it) }
        item(content = ComposableSingletons.notesHeader)
        item { Button(onClick = { addingNote = true }) { Text("Add note") } }
        if (notes.isEmpty()) item(content = ComposableSingletons.noNotesCard)
        items(notes, key = { it.id }) { note ->
            GlassCard {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(note.title, style = MaterialTheme.typography.titleMedium)
                    Text(note.body)
                    ChipWrap(note.tags, content = ComposableSingletons.tagChip)
                }
            }
        }
        // Returns to the previous screen on the back stack.
        item { OutlinedButton(onClick = { navController.popBackStack() }, content = ComposableSingletons.projectBackButtonLabel) }
    }
    if (addingNote) {
        var title by remember { mutableStateOf("") }
        var body by remember { mutableStateOf("") }
        // With no saved results, listOfNotNull gives an empty tag list and the attached result id
        // is null.
        AlertDialog(
            onDismissRequest = { addingNote = false },
            title = ComposableSingletons.noteDialogTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(title, { title = it }, label = ComposableSingletons.noteTitleLabel, singleLine = true)
                    OutlinedTextField(body, { body = it }, label = ComposableSingletons.noteBodyLabel)
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        addingNote = false
                        // The note is attached to the project's latest saved result and tagged with its category.
                        val latest = results.firstOrNull()
                        viewModel.addNote(projectId, title, body, listOfNotNull(latest?.payload?.category?.name), latest?.id)
                    },
                    content = ComposableSingletons.saveNoteButtonLabel,
                )
            },
            dismissButton = { TextButton(onClick = { addingNote = false }, content = ComposableSingletons.cancelNoteButtonLabel) },
        )
    }
}
