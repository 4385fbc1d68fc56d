/*
 * Checks CalculationEngine results for catalog calculators, starting from each definition's
 * default field values and overriding only the inputs a test is about. The run helper also fails
 * the test on any issue that is not a warning, so every assertion is made on a payload computed
 * from valid input.
 */
package com.zenroto.constructionapp.domain

import com.zenroto.constructionapp.domain.calculator.CalculationEngine
import com.zenroto.constructionapp.domain.calculator.CalculatorCatalog
import com.zenroto.constructionapp.domain.model.CalculationPayload
import com.zenroto.constructionapp.domain.model.CalculatorType
import com.zenroto.constructionapp.domain.model.StatusLevel
import com.zenroto.constructionapp.domain.model.UnitSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CalculationEngineTest {
    /**
     * Given values override defaults because the right side of + wins. The issue list becomes the
     * failure message.
     */
    private fun run(type: CalculatorType, values: Map<String, String>, system: UnitSystem = UnitSystem.METRIC): CalculationPayload {
        val definition = CalculatorCatalog.definition(type)
        val inputs = definition.fields.associate { it.key to it.defaultValue } + values
        val outcome = CalculationEngine.calculate(definition, inputs, system)
        assertTrue(outcome.issues.toString(), outcome.issues.none { !it.warning })
        return outcome.payload
    }

    @Test
    fun beamMomentDependsOnTheSupport() {
        val beam = mapOf("spanLength" to "4", "distributedLoad" to "10", "pointLoad" to "0")
        val simple = run(CalculatorType.BEAM_LOAD, beam + ("supportType" to "Simply Supported"))
        val cantilever = run(CalculatorType.BEAM_LOAD, beam + ("supportType" to "Cantilever"))
        assertEquals(40.0, simple.primaryValue, 1e-9)
        assertEquals("20.00 kN·m", simple.details["Max Bending Moment"])
        assertEquals("80.00 kN·m", cantilever.details["Max Bending Moment"])
        assertEquals(StatusLevel.WARNING, cantilever.status)
    }

    @Test
    fun stairsTakeHalfTheBoxAndTheWasteMarginAddsReserve() {
        val box = mapOf("length" to "2", "width" to "1", "height" to "1", "wasteMargin" to "10")
        // The box is 2 × 1 × 1 = 2 m³ as a slab and half that, 1 m³, as stairs. The 10 % margin
        // adds a 0.1 m³ reserve on the stairs volume.
        assertEquals(2.0, run(CalculatorType.CONCRETE_VOLUME, box + ("shape" to "Slab")).primaryValue, 1e-9)
        val stairs = run(CalculatorType.CONCRETE_VOLUME, box + ("shape" to "Stairs"))
        assertEquals(1.0, stairs.primaryValue, 1e-9)
        assertEquals(0.1, stairs.chartHints.getValue("reserve"), 1e-9)
    }

    @Test
    fun roofAreaCountsTwoSlopesForGableAndRiseComesFromTheAngleWhenBlank() {
        val roof = mapOf("run" to "4", "rise" to "3", "roofLength" to "10")
        // Run 4 and rise 3 give a slope length of 5, so one slope over length 10 is 50 m², and a
        // gable counts two of them.
        assertEquals("100.00 m²", run(CalculatorType.ROOF_SLOPE, roof + ("roofType" to "Gable")).details["Actual Roof Area"])
        assertEquals("50.00 m²", run(CalculatorType.ROOF_SLOPE, roof + ("roofType" to "Shed")).details["Actual Roof Area"])
        // With the rise blank, the primary value is the 45° angle and the rise becomes 4 × tan 45°
        // = 4.
        val fromAngle = run(CalculatorType.ROOF_SLOPE, roof + mapOf("rise" to "", "angle" to "45"))
        assertEquals(45.0, fromAngle.primaryValue, 1e-9)
        assertEquals(4.0, fromAngle.chartHints.getValue("rise"), 1e-9)
    }

    @Test
    fun customDensityIsUsedOnlyForUnlistedMaterialsAndIsConverted() {
        val block = mapOf("length" to "1", "width" to "1", "height" to "1", "customDensity" to "1000")
        // A listed material keeps its own density of 7850 for 1 m³, ignoring the custom value.
        // Only "Custom" uses the given 1000.
        assertEquals(7850.0, run(CalculatorType.MATERIAL_WEIGHT, block + ("material" to "Steel")).primaryValue, 1e-9)
        assertEquals(1000.0, run(CalculatorType.MATERIAL_WEIGHT, block + ("material" to "Custom")).primaryValue, 1e-9)
        // In imperial, 1 ft³ is 0.3048³ m³ and the custom 100 becomes 1601.85 kg/m³, so both the
        // size and the density are converted.
        val imperial = run(CalculatorType.MATERIAL_WEIGHT, mapOf("length" to "1", "width" to "1", "height" to "1", "material" to "Custom", "customDensity" to "100"), UnitSystem.IMPERIAL)
        assertEquals(0.3048 * 0.3048 * 0.3048 * 1601.85, imperial.primaryValue, 1e-9)
    }

    @Test
    fun thermalSkipsLayersWithoutConductivityAndAddsTheSurfaceResistance() {
        val layers = mapOf(
            "layer1Thickness" to "0.1", "layer1K" to "0.04",
            "layer2Thickness" to "0.1", "layer2K" to "",
            "layer3Thickness" to "0.2", "layer3K" to "0.8",
        )
        val payload = run(CalculatorType.THERMAL, layers)
        // 0.1 / 0.04 = 2.5 and 0.2 / 0.8 = 0.25; layer 2 has no conductivity and adds nothing.
        // 0.17 is the added surface resistance, for a total of 2.92.
        assertEquals(2.5 + 0.25 + 0.17, payload.primaryValue, 1e-9)
        // The "layer2" hint holds layer 3's 0.25, so the skipped layer leaves no gap in the hint
        // numbering.
        assertEquals(0.25, payload.chartHints.getValue("layer2"), 1e-9)
        assertEquals(StatusLevel.MODERATE, payload.status)
        // The catalog's 21 °C inside and -5 °C outside: 26 K over 2.92 m²K/W.
        assertEquals("8.90", payload.details["Relative Heat Loss"])
        val defaults = run(CalculatorType.THERMAL, emptyMap())
        assertEquals(3.80, defaults.primaryValue, 0.005)
        // 1 / 3.80 ≈ 0.263 rounds to 0.26, and 26 / 3.80 ≈ 6.84.
        assertEquals(listOf("0.26 W/m²K", "6.84"), listOf(defaults.details["Approx. U-Value"], defaults.details["Relative Heat Loss"]))
    }

    @Test
    fun validationErrorsGiveAWarningPayloadWithTheFirstMessage() {
        val definition = CalculatorCatalog.definition(CalculatorType.FOUNDATION)
        // Only a non-numeric length is supplied, yet the summary is the missing foundation type.
        // The payload shows the first issue and is marked WARNING.
        val outcome = CalculationEngine.calculate(definition, mapOf("length" to "abc"), UnitSystem.METRIC)
        assertEquals(StatusLevel.WARNING, outcome.payload.status)
        assertEquals("Please enter foundation type.", outcome.payload.summary)
    }

    @Test
    fun everyCalculatorWorksOnImperialInputsAndTheConverterReverses() {
        // Every calculator's defaults read as imperial values must produce no errors, and each
        // payload must report its own type.
        CalculatorType.entries.forEach { type ->
            val payload = run(type, emptyMap(), UnitSystem.IMPERIAL)
            assertEquals(type, payload.type)
        }
        // The converter maps into the other system: 1 m gives a result in ft, while 1 ft given in
        // imperial gives 0.3048 m.
        val feet = run(CalculatorType.UNIT_CONVERTER, mapOf("conversionType" to "Length", "inputValue" to "1"))
        assertEquals("ft", feet.primaryUnit)
        val metres = run(CalculatorType.UNIT_CONVERTER, mapOf("conversionType" to "Length", "inputValue" to "1"), UnitSystem.IMPERIAL)
        assertEquals(0.3048, metres.primaryValue, 1e-9)
    }
}
