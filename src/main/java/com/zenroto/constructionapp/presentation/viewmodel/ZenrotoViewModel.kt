/*
 * Exposes app state to the UI and routes user actions to repositories. Four repository streams are
 * merged into one UI state, and a separate draft flow holds the latest unsaved calculation.
 * calculate builds the draft from the catalog definition and the current unit system, and
 * saveDraft persists it, so calculate must run first or saveDraft returns null. Most writes are
 * launched on viewModelScope and not awaited; the suspend functions return their results to the
 * caller instead.
 */
package com.zenroto.constructionapp.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenroto.constructionapp.data.export.ExportManager
import com.zenroto.constructionapp.data.repository.CalculationRepository
import com.zenroto.constructionapp.data.repository.FavoritesRepository
import com.zenroto.constructionapp.data.repository.ProjectRepository
import com.zenroto.constructionapp.data.repository.SettingsRepository
import com.zenroto.constructionapp.domain.calculator.CalculationEngine
import com.zenroto.constructionapp.domain.calculator.CalculatorCatalog
import com.zenroto.constructionapp.domain.model.AppSettings
import com.zenroto.constructionapp.domain.model.CalculatorDefinition
import com.zenroto.constructionapp.domain.model.CalculatorType
import com.zenroto.constructionapp.domain.model.Project
import com.zenroto.constructionapp.domain.model.SavedCalculation
import com.zenroto.constructionapp.domain.model.ThemeMode
import com.zenroto.constructionapp.domain.model.UnitSystem
import com.zenroto.constructionapp.domain.model.WorkProfile

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ZenrotoViewModel @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val calculationRepository: CalculationRepository,
    private val favoritesRepository: FavoritesRepository,
    private val settingsRepository: SettingsRepository,
    private val exportManager: ExportManager
) : ViewModel() {
    /**
     * combine emits only after all four flows have emitted at least once, so until then value
     * stays the default ZenrotoUiState(). Collection stops five seconds after the last subscriber
     * leaves, which keeps the upstream alive across brief gaps such as configuration changes.
     */
    val uiState: StateFlow<ZenrotoUiState> = combine(
        settingsRepository.observeSettings(),
        projectRepository.observeProjects(),
        calculationRepository.observeSavedResults(),
        favoritesRepository.observeFavorites()
    ) { settings, projects, results, favorites ->
        ZenrotoUiState(
            settings = settings,
            projects = projects,
            savedResults = results,
            favoriteToolKeys = favorites.map { it.toolKey }
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ZenrotoUiState())

    /**
     * Null means no calculation is pending. The mutable flow is private, so only calculate and
     * clearDraft change it, and callers see the read-only view below.
     */
    private val _draft = MutableStateFlow<DraftCalculation?>(null)
    val draft: StateFlow<DraftCalculation?> = _draft

    /** The stored settings as they are now, read once from DataStore. */
    suspend fun currentSettings(): AppSettings = settingsRepository.observeSettings().first()

    fun definitions(): List<CalculatorDefinition> = CalculatorCatalog.definitions

    fun definition(type: CalculatorType): CalculatorDefinition = CalculatorCatalog.definition(type)

    /**
     * Builds the starting form by mapping each field key to its default value. If two fields share
     * a key, associate keeps the later one.
     */
    fun defaultInputs(type: CalculatorType): Map<String, String> = definition(type).fields.associate {
        it.key to it.defaultValue
    }

    /**
     * Returns null when nothing is stored for this type. The lookup key is the type's name, which
     * is the same key calculate uses when it saves recent inputs.
     */
    suspend fun recentInputs(type: CalculatorType): Map<String, String>? = calculationRepository.recentInput(type.name)?.inputSnapshot

    fun calculate(type: CalculatorType, inputs: Map<String, String>) {
        // Reads the cached state without subscribing. Before any collector has started the flow,
        // this is the default ZenrotoUiState(), so its unit system is used.
        val settings = uiState.value.settings
        val definition = definition(type)
        val outcome = CalculationEngine.calculate(definition, inputs, settings.unitSystem)
        // The draft is set synchronously before the recent-input save is launched, so the UI sees
        // the outcome even if that save is slow.
        _draft.value = DraftCalculation(definition = definition, inputs = inputs, outcome = outcome)
        // This write runs after the method returns and is never awaited, so a failure here does
        // not affect the draft.
        viewModelScope.launch { calculationRepository.saveRecentInput(type.name, inputs) }
    }

    fun clearDraft() { _draft.value = null }

    /**
     * When no draft exists, returns null without writing. Otherwise it returns whatever saveResult
     * returns. The draft is not cleared afterwards, so callers use clearDraft for that.
     */
    suspend fun saveDraft(projectId: String?): String? {
        val current = _draft.value ?: return null
        return calculationRepository.saveResult(
            projectId = projectId,
            calculatorType = current.definition.type,
            inputSnapshot = current.inputs,
            payload = current.outcome.payload
        )
    }

    fun projectFlow(projectId: String) = projectRepository.observeProject(projectId)
    fun projectResultsFlow(projectId: String) = calculationRepository.observeProjectResults(projectId)
    fun projectNotesFlow(projectId: String) = projectRepository.observeNotes(projectId)

    /**
     * onCreated runs inside the launched coroutine and receives the string returned by
     * createProject. It is only called after the repository call completes.
     */
    fun createProject(title: String, location: String, note: String, unitSystem: UnitSystem, onCreated: (String) -> Unit = {}) {
        viewModelScope.launch { onCreated(projectRepository.createProject(title, location, note, unitSystem)) }
    }

    fun addNote(projectId: String, title: String, body: String, tags: List<String>, attachedResultId: String?) {
        viewModelScope.launch { projectRepository.addNote(projectId, title, body, tags, attachedResultId) }
    }

    fun toggleFavorite(type: CalculatorType) {
        // Favorites are keyed by the calculator type's name. Whether this call adds or removes the
        // favorite is decided inside the repository.
        viewModelScope.launch { favoritesRepository.toggle(type.name) }
    }

    /**
     * None of these setters change uiState directly. New values come back through observeSettings
     * once the repository has written them.
     */
    fun updateTheme(mode: ThemeMode) { viewModelScope.launch { settingsRepository.updateThemeMode(mode) } }
    fun updateUnitSystem(unitSystem: UnitSystem) { viewModelScope.launch { settingsRepository.updateUnitSystem(unitSystem) } }
    fun updateProfile(profile: WorkProfile) { viewModelScope.launch { settingsRepository.updateProfile(profile) } }
    fun updatePrecision(precision: Int) { viewModelScope.launch { settingsRepository.updatePrecision(precision) } }
    fun updateWasteMargin(value: Double) { viewModelScope.launch { settingsRepository.updateDefaultWasteMargin(value) } }
    fun updateDefaultCalculator(type: CalculatorType) { viewModelScope.launch { settingsRepository.updateDefaultCalculator(type) } }
    fun completeOnboarding() { viewModelScope.launch { settingsRepository.completeOnboarding() } }

    /**
     * Unlike the setters, both export calls run directly on the caller's thread rather than on
     * viewModelScope. Each passes project through unchanged, including when it is null.
     */
    fun exportProjectPdf(project: Project?, calculations: List<SavedCalculation>) = exportManager.exportProjectPdf(project, calculations)
    fun buildSummary(project: Project?, calculations: List<SavedCalculation>) = exportManager.buildTextSummary(project, calculations)
}
