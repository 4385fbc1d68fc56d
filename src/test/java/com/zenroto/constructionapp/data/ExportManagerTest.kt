/*
 * Checks the plain-text summary that ExportManager builds from a project and its saved
 * calculations, with the application Context supplied by the AndroidJUnit4 runner. Each saved
 * calculation is built from a catalog calculator's default inputs and the engine's own payload for
 * them. As a result, the expected strings pin down both the summary layout and the default results
 * of the concrete and rebar calculators.
 */
package com.zenroto.constructionapp.data

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenroto.constructionapp.data.export.ExportManager
import com.zenroto.constructionapp.domain.calculator.CalculationEngine
import com.zenroto.constructionapp.domain.calculator.CalculatorCatalog
import com.zenroto.constructionapp.domain.model.CalculatorType
import com.zenroto.constructionapp.domain.model.Project
import com.zenroto.constructionapp.domain.model.SavedCalculation
import com.zenroto.constructionapp.domain.model.UnitSystem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ExportManagerTest {
    private val export = ExportManager(ApplicationProvider.getApplicationContext())

    /**
     * Fills every field of the type's definition with its default value and computes the payload
     * in metric units, so a change to a default or a formula also changes the expected summary
     * text.
     */
    private fun saved(type: CalculatorType): SavedCalculation {
        val definition = CalculatorCatalog.definition(type)
        val inputs = definition.fields.associate { it.key to it.defaultValue }
        return SavedCalculation(type.name, null, type, inputs, CalculationEngine.calculate(definition, inputs, UnitSystem.METRIC).payload, 0)
    }

    @Test
    fun summaryListsLocationNotesAndEachResult() {
        val project = Project("p", "Depot", "Riga", "Steel hall", UnitSystem.METRIC, 0, 0)
        // Layout traced from the expectation: the title, then Location and Notes lines and a blank
        // line, then per result its title, primary result, status, summary and detail lines. An
        // extra blank line separates results. The reserve figure 3.15 m³ is 3.00 m³ × 1.05.
        val summary = export.buildTextSummary(project, listOf(saved(CalculatorType.CONCRETE_VOLUME), saved(CalculatorType.REBAR)))
        assertEquals(
            "Depot\nLocation: Riga\nNotes: Steel hall\n\nConcrete Volume Calculator\nPrimary Result: 3.00 m³\nStatus: GOOD\n" +
                "Estimated concrete volume is 3.00 m³ before reserve.\nVolume with Reserve: 3.15 m³\n50 kg Bag Reference: 90.72 bags\n\n\n" +
                "Rebar Estimator\nPrimary Result: 500.00 m\nStatus: GOOD\nApproximate reinforcement length is 500.00 m across 2 layer(s).\n" +
                "Estimated Bars: 52\nApprox. Weight: 197.53 kg\n",
            summary,
        )
    }

    @Test
    fun blankLocationAndNotesAndNoProjectAreLeftOut() {
        // A whitespace-only location and an empty note both drop their lines. A null project falls
        // back to the "Zenroto Summary" title, and an empty result list still ends with the blank
        // line after the header.
        val bare = Project("p", "Yard", " ", "", UnitSystem.METRIC, 0, 0)
        assertEquals("Yard\n\n", export.buildTextSummary(bare, emptyList()))
        assertEquals("Zenroto Summary\n\n", export.buildTextSummary(null, emptyList()))
    }
}
