/*
 * Exercises the offline calculation, favorites and project repositories against an in-memory Room
 * database, sharing the JSON instance that AppModule provides. Each test calls the suspend write
 * methods inside runBlocking and then reads back the first emission of the matching observe flow,
 * so the assertions see what was committed. The database is closed after every test.
 */
package com.zenroto.constructionapp.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenroto.constructionapp.data.di.AppModule
import com.zenroto.constructionapp.data.local.ZenrotoDatabase
import com.zenroto.constructionapp.data.repository.OfflineCalculationRepository
import com.zenroto.constructionapp.data.repository.OfflineFavoritesRepository
import com.zenroto.constructionapp.data.repository.OfflineProjectRepository
import com.zenroto.constructionapp.domain.calculator.CalculationEngine
import com.zenroto.constructionapp.domain.calculator.CalculatorCatalog
import com.zenroto.constructionapp.domain.model.CalculatorType
import com.zenroto.constructionapp.domain.model.FavoriteTool
import com.zenroto.constructionapp.domain.model.UnitSystem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RepositoriesTest {
    /**
     * JUnit makes a new instance for each test, so every test starts on its own empty database.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ZenrotoDatabase::class.java).build()
    private val calculations = OfflineCalculationRepository(database.savedCalculationDao(), database.recentInputDao(), AppModule.provideJson())
    private val favorites = OfflineFavoritesRepository(database.favoriteToolDao())
    private val projects = OfflineProjectRepository(database.projectDao(), database.projectNoteDao(), AppModule.provideJson())

    @After
    fun close() = database.close()

    @Test
    fun toggleAppendsNewFavoritesAndRemovesPinnedOnes() = runBlocking {
        // Toggling an absent id adds it. The expected positions 0 and 2 show that a favorite keeps
        // the position it was added with and that removing THERMAL, which held 1, renumbers
        // nothing.
        listOf("REBAR", "THERMAL", "ROOF_SLOPE").forEach { favorites.toggle(it) }
        favorites.toggle("THERMAL")
        assertEquals(listOf(FavoriteTool("REBAR", 0), FavoriteTool("ROOF_SLOPE", 2)), favorites.observeFavorites().first())
    }

    @Test
    fun savedResultsKeepTheirInputsAndPayloadAndOnlyProjectResultsListUnderTheProject() = runBlocking {
        val definition = CalculatorCatalog.definition(CalculatorType.FOUNDATION)
        val inputs = definition.fields.associate { it.key to it.defaultValue }
        val payload = CalculationEngine.calculate(definition, inputs, UnitSystem.METRIC).payload
        val standaloneId = calculations.saveResult(null, CalculatorType.FOUNDATION, inputs, payload)
        val projectId = calculations.saveResult("project-1", CalculatorType.FOUNDATION, inputs, payload)

        // single fails if the standalone id is missing from the saved results or appears twice.
        val standalone = calculations.observeSavedResults().first().single { it.id == standaloneId }
        assertNull(standalone.projectId)
        assertEquals(inputs, standalone.inputSnapshot)
        assertEquals(payload, standalone.payload)
        // Only the save made with "project-1" lists under that project; the one saved with a null
        // project id is left out.
        assertEquals(listOf(projectId), calculations.observeProjectResults("project-1").first().map { it.id })
    }

    @Test
    fun recentInputsAreReplacedPerTool() = runBlocking {
        // A second save for the same tool replaces the first instead of adding a row, and a tool
        // with nothing saved gives null.
        calculations.saveRecentInput("REBAR", mapOf("layers" to "1"))
        calculations.saveRecentInput("REBAR", mapOf("layers" to "3"))
        assertEquals(mapOf("layers" to "3"), calculations.recentInput("REBAR")?.inputSnapshot)
        assertNull(calculations.recentInput("THERMAL"))
    }

    @Test
    fun projectsAndTheirNotesComeBackWithUnitSystemAndTags() = runBlocking {
        val id = projects.createProject("Bridge", "Tartu", "Deck repair", UnitSystem.IMPERIAL)
        projects.addNote(id, "First", "Survey", listOf("CONCRETE", "LOADS"), "result-1")
        // Pausing makes the two notes be created at different clock times, so the newest-first
        // order checked below cannot come out as a tie.
        Thread.sleep(2)
        projects.addNote(id, "Second", "Pour", emptyList(), null)

        val project = projects.observeProject(id).first()!!
        assertEquals(listOf("Bridge", "Tartu", "Deck repair"), listOf(project.title, project.location, project.note))
        assertEquals(UnitSystem.IMPERIAL, project.unitSystem)
        assertEquals(listOf(project), projects.observeProjects().first())
        val notes = projects.observeNotes(id).first()
        // Newest first, so notes[1] is "First", the note that carries the tags and the attached
        // result id.
        assertEquals(listOf("Second", "First"), notes.map { it.title })
        assertEquals(listOf("CONCRETE", "LOADS"), notes[1].tags)
        assertEquals("result-1", notes[1].attachedResultId)
        // An unknown id emits null rather than no value, so first() returns instead of waiting.
        assertNull(projects.observeProject("missing").first())
    }
}
