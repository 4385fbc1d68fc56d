/*
 * Turns a calculator form, given as string values keyed by field name, into a CalculationPayload.
 * The payload carries a headline number, a unit, a status level, summary and recommendation text,
 * detail rows and chart hints. calculate runs InputValidator first and, if it finds no blocking
 * errors, dispatches on the definition's type to one private function per calculator. Each of
 * those reads its fields through si, which turns a missing, blank or unparsable entry into zero
 * before UnitConverter.toSi. It then applies fixed coefficients and hard-coded preset tables, and
 * picks a status from thresholds. The object holds no mutable state, so calls are independent and
 * can be made in any order.
 */
package com.zenroto.constructionapp.domain.calculator

import com.zenroto.constructionapp.domain.model.CalculationOutcome
import com.zenroto.constructionapp.domain.model.CalculationPayload
import com.zenroto.constructionapp.domain.model.CalculatorDefinition
import com.zenroto.constructionapp.domain.model.CalculatorType
import com.zenroto.constructionapp.domain.model.DiagramType
import com.zenroto.constructionapp.domain.model.InputFieldKind
import com.zenroto.constructionapp.domain.model.InputFieldSpec
import com.zenroto.constructionapp.domain.model.StatusLevel
import com.zenroto.constructionapp.domain.model.UnitDimension
import com.zenroto.constructionapp.domain.model.UnitSystem
import com.zenroto.constructionapp.domain.unit.UnitConverter
import com.zenroto.constructionapp.domain.validation.InputValidator
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Stateless singleton: every result is built only from the arguments passed in, so it needs no
 * setup or instance.
 */
object CalculationEngine {
    /**
     * Only rebar uses this fixed text; every other calculator copies definition.disclaimer into
     * its payload.
     */
    private const val STRUCTURAL_DISCLAIMER =
        "Zenroto provides preliminary calculations for planning and estimation. Always consult a qualified engineer for final structural decisions."

    /**
     * Returns the validator's full issue list in every outcome, so warnings reach the caller even
     * when the calculation goes ahead.
     */
    fun calculate(
        definition: CalculatorDefinition,
        values: Map<String, String>,
        system: UnitSystem,
    ): CalculationOutcome {
        val issues = InputValidator.validate(definition.fields, values)
        // Only issues not flagged as warning block the calculation; warning-only input falls
        // through to the normal dispatch below.
        val errors = issues.filterNot { it.warning }
        // On a blocking error the payload is a placeholder: zero value, empty unit, WARNING
        // status, no details and no diagram, with the first error's message as the summary.
        if (errors.isNotEmpty()) {
            return CalculationOutcome(
                payload = CalculationPayload(
                    title = definition.title,
                    type = definition.type,
                    category = definition.category,
                    primaryValue = 0.0,
                    primaryUnit = "",
                    status = StatusLevel.WARNING,
                    summary = errors.first().message,
                    recommendation = "Review the form and try again.",
                    disclaimer = definition.disclaimer,
                    details = emptyMap(),
                    diagramType = DiagramType.NONE,
                ),
                issues = issues,
            )
        }

        // The when has no else branch, so it must list every CalculatorType; a new enum constant
        // will not compile until it gets a branch here.
        val payload = when (definition.type) {
            CalculatorType.BEAM_LOAD -> beam(definition, values, system)
            CalculatorType.SLAB_LOAD -> slab(definition, values, system)
            CalculatorType.CONCRETE_VOLUME -> concrete(definition, values, system)
            CalculatorType.REBAR -> rebar(definition, values, system)
            CalculatorType.FOUNDATION -> foundation(definition, values, system)
            CalculatorType.WALL_BLOCK -> wall(definition, values, system)
            CalculatorType.ROOF_SLOPE -> roof(definition, values, system)
            CalculatorType.THERMAL -> thermal(definition, values, system)
            CalculatorType.MATERIAL_WEIGHT -> materialWeight(definition, values, system)
            CalculatorType.UNIT_CONVERTER -> converter(definition, values, system)
        }
        return CalculationOutcome(payload = payload, issues = issues)
    }

    /**
     * Reports total load in kN as the primary value; moment, deflection and the status all come
     * from the same converted inputs.
     */
    private fun beam(definition: CalculatorDefinition, values: Map<String, String>, system: UnitSystem): CalculationPayload {
        val span = si(values, "spanLength", UnitDimension.LENGTH, system)
        val width = si(values, "sectionWidth", UnitDimension.LENGTH, system)
        val height = si(values, "sectionHeight", UnitDimension.LENGTH, system)
        val distributed = si(values, "distributedLoad", UnitDimension.LINE_LOAD, system)
        val point = si(values, "pointLoad", UnitDimension.FORCE, system)
        // Support type is compared with exact strings, so any value other than "Cantilever",
        // including a missing one, uses the simply supported formulas.
        val support = values["supportType"].orEmpty()
        // Example: span 4, distributed 10 gives 10·16/8 = 20 when simply supported, or 10·16/2 =
        // 80 as a cantilever.
        val momentUdl = if (support == "Cantilever") distributed * span * span / 2.0 else distributed * span * span / 8.0
        // With point 20 and span 4 this gives 20·4/4 = 20 simply supported, or 80 as a cantilever.
        // With the distributed example that makes a peak moment of 40 or 160.
        val momentPoint = if (support == "Cantilever") point * span else point * span / 4.0
        val maxMoment = momentUdl + momentPoint
        // Total load is the distributed load times span plus the point load, e.g. 10·4 + 20 = 60
        // kN.
        val totalLoad = distributed * span + point
        // Any material string other than "Steel" or "Concrete", including a missing value, gets
        // the third modulus.
        val elasticModulus = when (values["beamMaterial"]) {
            "Steel" -> 200000.0
            "Concrete" -> 30000.0
            else -> 11000.0
        }
        // The lower bound keeps a zero width or height from making the deflection divide by zero.
        val inertia = max(width * height * height * height / 12.0, 1.0e-8)
        // Applies the simply supported distributed and mid-span point deflection formulas even for
        // a cantilever, scaling load by 1000 and modulus by 1,000,000. The sum is multiplied by
        // 1000 and labelled mm.
        val deflection = (5.0 * distributed * 1000.0 * span.pow4() / (384.0 * elasticModulus * 1_000_000.0 * inertia) +
            point * 1000.0 * span.pow3() / (48.0 * elasticModulus * 1_000_000.0 * inertia)) * 1000.0
        // The 0.1 floor stops a zero section from dividing by zero; a very small section then
        // gives a very large ratio and WARNING.
        val safetyRatio = maxMoment / max(width * height * height * 1600.0, 0.1)
        val status = when {
            safetyRatio < 0.8 -> StatusLevel.GOOD
            safetyRatio < 1.2 -> StatusLevel.MODERATE
            else -> StatusLevel.WARNING
        }
        return CalculationPayload(
            title = definition.title,
            type = definition.type,
            category = definition.category,
            primaryValue = totalLoad,
            primaryUnit = "kN",
            status = status,
            summary = "Estimated total beam load is ${format(totalLoad)} kN with a peak moment near ${format(maxMoment)} kN·m.",
            recommendation = if (status == StatusLevel.WARNING) {
                "Consider increasing section height or reducing span before relying on this concept."
            } else {
                "Load trend appears manageable for a preliminary check."
            },
            disclaimer = definition.disclaimer,
            details = mapOf(
                "Max Bending Moment" to "${format(maxMoment)} kN·m",
                "Deflection Trend" to "${format(deflection)} mm",
                "Load Category" to statusLabel(status),
            ),
            diagramType = DiagramType.BEAM,
            chartHints = mapOf("span" to span, "load" to totalLoad, "moment" to maxMoment),
        )
    }

    /**
     * Adds the four area loads. The total per area is what gets graded and shown as the primary
     * value, not the total force.
     */
    private fun slab(definition: CalculatorDefinition, values: Map<String, String>, system: UnitSystem): CalculationPayload {
        val area = si(values, "area", UnitDimension.AREA, system)
        val live = si(values, "liveLoad", UnitDimension.LOAD_PER_AREA, system)
        val dead = si(values, "deadLoad", UnitDimension.LOAD_PER_AREA, system)
        val finish = si(values, "finishing", UnitDimension.LOAD_PER_AREA, system)
        val furniture = si(values, "furniture", UnitDimension.LOAD_PER_AREA, system)
        // Example: 2 + 1.5 + 0.5 + 0.5 = 4.5 kPa, which falls in the 4–7 band and is MODERATE;
        // over 20 m² the total becomes 90 kN.
        val totalLoadPerArea = live + dead + finish + furniture
        val total = totalLoadPerArea * area
        val status = when {
            totalLoadPerArea < 4.0 -> StatusLevel.GOOD
            totalLoadPerArea < 7.0 -> StatusLevel.MODERATE
            else -> StatusLevel.WARNING
        }
        return CalculationPayload(
            title = definition.title,
            type = definition.type,
            category = definition.category,
            primaryValue = totalLoadPerArea,
            primaryUnit = "kPa",
            status = status,
            summary = "The slab is carrying about ${format(totalLoadPerArea)} kPa across ${format(area)} m².",
            recommendation = if (status == StatusLevel.WARNING) {
                "High area load. Recheck slab type and consult a structural engineer for design approval."
            } else {
                "Suitable for quick preliminary planning and comparison."
            },
            disclaimer = definition.disclaimer,
            details = mapOf(
                "Total Load on Area" to "${format(total)} kN",
                "Assessment" to statusLabel(status),
            ),
            diagramType = DiagramType.BAR,
            chartHints = mapOf("utilization" to min(totalLoadPerArea / 8.0, 1.4), "total" to total),
        )
    }

    /**
     * Status is always GOOD here; the primary value is the volume before the waste reserve is
     * added.
     */
    private fun concrete(definition: CalculatorDefinition, values: Map<String, String>, system: UnitSystem): CalculationPayload {
        val length = si(values, "length", UnitDimension.LENGTH, system)
        val width = si(values, "width", UnitDimension.LENGTH, system)
        val height = si(values, "height", UnitDimension.LENGTH, system)
        // The waste margin is parsed as a plain percentage with no unit conversion, and defaults
        // to 5 when missing or unparsable.
        val wastePercent = values["wasteMargin"]?.toDoubleOrNull() ?: 5.0
        // "Stairs" halves the box volume; every other shape, or none, uses the full box.
        val volumeBase = if (values["shape"] == "Stairs") length * width * height * 0.5 else length * width * height
        val volumeWithWaste = volumeBase * (1.0 + wastePercent / 100.0)
        // Example: 2 × 1 × 0.5 = 1.0 m³, plus 5 % gives 1.05 m³, and 1.05·1440/50 = 30.24 bags.
        val bags = volumeWithWaste * 1440.0 / 50.0
        return CalculationPayload(
            title = definition.title,
            type = definition.type,
            category = definition.category,
            primaryValue = volumeBase,
            primaryUnit = "m³",
            status = StatusLevel.GOOD,
            summary = "Estimated concrete volume is ${format(volumeBase)} m³ before reserve.",
            recommendation = "Use the reserve value to absorb site tolerance and placement losses.",
            disclaimer = definition.disclaimer,
            details = mapOf(
                "Volume with Reserve" to "${format(volumeWithWaste)} m³",
                "50 kg Bag Reference" to "${format(bags)} bags",
            ),
            diagramType = DiagramType.BREAKDOWN,
            chartHints = mapOf("base" to volumeBase, "reserve" to volumeWithWaste - volumeBase),
        )
    }

    /**
     * Estimates bar length for a rectangular mesh; bar diameter and layer count are read as raw
     * numbers with no unit conversion.
     */
    private fun rebar(definition: CalculatorDefinition, values: Map<String, String>, system: UnitSystem): CalculationPayload {
        val length = si(values, "length", UnitDimension.LENGTH, system)
        val width = si(values, "width", UnitDimension.LENGTH, system)
        // Spacing is held at no less than 0.05, so a zero or missing spacing cannot divide by zero
        // or produce an unbounded bar count.
        val spacing = max(si(values, "spacing", UnitDimension.LENGTH, system), 0.05)
        val layers = values["layers"]?.toDoubleOrNull() ?: 1.0
        // Counts bars by rounding up the number of gaps and adding one for the closing bar.
        // Example: width 2 at spacing 0.25 gives ceil(8) + 1 = 9.
        val barsAcross = ceil(width / spacing) + 1.0
        val barsAlong = ceil(length / spacing) + 1.0
        // Bars counted across the width each run the full length, and the reverse. Length 3 gives
        // ceil(12) + 1 = 13 bars along, so (3·9 + 2·13)·1 = 53 m.
        val totalLength = ((length * barsAcross) + (width * barsAlong)) * layers
        val diameter = values["diameter"]?.toDoubleOrNull() ?: 12.0
        // The weight per metre grows with the square of the diameter: 12 gives 144/162 ≈ 0.889, so
        // 53 m weighs about 47.1 kg.
        val approxWeight = totalLength * (diameter * diameter / 162.0)
        return CalculationPayload(
            title = definition.title,
            type = definition.type,
            category = definition.category,
            primaryValue = totalLength,
            primaryUnit = "m",
            status = StatusLevel.GOOD,
            summary = "Approximate reinforcement length is ${format(totalLength)} m across ${layers.toInt()} layer(s).",
            recommendation = "Verify lap lengths, cover and anchorage separately before procurement.",
            disclaimer = STRUCTURAL_DISCLAIMER,
            details = mapOf(
                "Estimated Bars" to (barsAcross + barsAlong).toInt().toString(),
                "Approx. Weight" to "${format(approxWeight)} kg",
            ),
            diagramType = DiagramType.BREAKDOWN,
            chartHints = mapOf("directionX" to barsAcross, "directionY" to barsAlong),
        )
    }

    /**
     * Grades contact pressure against a soil preset, while the primary value reported is the
     * footprint area.
     */
    private fun foundation(definition: CalculatorDefinition, values: Map<String, String>, system: UnitSystem): CalculationPayload {
        val length = si(values, "length", UnitDimension.LENGTH, system)
        val width = si(values, "width", UnitDimension.LENGTH, system)
        val thickness = si(values, "thickness", UnitDimension.LENGTH, system)
        val baseArea = length * width
        val volume = baseArea * thickness
        val load = si(values, "loadAssumption", UnitDimension.FORCE, system)
        // Returns zero pressure for a zero footprint, which then always grades GOOD.
        val contactPressure = if (baseArea == 0.0) 0.0 else load / baseArea
        // An unknown or missing soil type falls back to the lowest preset, 80, which gives the
        // strictest ratio.
        val allowablePressure = when (values["soilType"]) {
            "Clay" -> 150.0
            "Dense Sand" -> 250.0
            "Rock" -> 600.0
            else -> 80.0
        }
        // Example: a 2 × 2 footing under 400 gives 100 kPa. On Clay that is 100/150 ≈ 0.67, which
        // is MODERATE; on the fallback 80 it is 1.25, which is WARNING.
        val demandRatio = if (allowablePressure == 0.0) 1.0 else contactPressure / allowablePressure
        val status = when {
            demandRatio < 0.6 -> StatusLevel.GOOD
            demandRatio < 1.0 -> StatusLevel.MODERATE
            else -> StatusLevel.WARNING
        }
        return CalculationPayload(
            title = definition.title,
            type = definition.type,
            category = definition.category,
            primaryValue = baseArea,
            primaryUnit = "m²",
            status = status,
            summary = "Foundation footprint is ${format(baseArea)} m² with estimated contact pressure around ${format(contactPressure)} kPa.",
            recommendation = if (status == StatusLevel.WARNING) {
                "Contact pressure appears high for the selected soil preset. Increase footprint or review load assumptions."
            } else {
                "Use this as a fast trend check before formal design."
            },
            disclaimer = definition.disclaimer,
            details = mapOf(
                "Concrete Volume" to "${format(volume)} m³",
                "Pressure Trend" to statusLabel(status),
                "Reinforcement Option" to (values["reinforcement"] ?: ""),
            ),
            diagramType = DiagramType.BAR,
            chartHints = mapOf("utilization" to demandRatio),
        )
    }

    /**
     * Status is always GOOD; door and window counts and the mortar percentage are plain numbers
     * with no unit conversion.
     */
    private fun wall(definition: CalculatorDefinition, values: Map<String, String>, system: UnitSystem): CalculationPayload {
        val wallLength = si(values, "wallLength", UnitDimension.LENGTH, system)
        val wallHeight = si(values, "wallHeight", UnitDimension.LENGTH, system)
        val blockLength = si(values, "blockLength", UnitDimension.LENGTH, system)
        val blockHeight = si(values, "blockHeight", UnitDimension.LENGTH, system)
        val doorCount = values["doorCount"]?.toDoubleOrNull() ?: 0.0
        val windowCount = values["windowCount"]?.toDoubleOrNull() ?: 0.0
        val mortarPercent = values["mortarAllowance"]?.toDoubleOrNull() ?: 10.0

        val grossArea = wallLength * wallHeight
        // Typical opening areas in m² per door and per window
        val openingArea = doorCount * 1.89 + windowCount * 1.44
        // Clamped at zero, so more openings than wall area give zero blocks rather than a negative
        // count.
        val netArea = max(grossArea - openingArea, 0.0)
        // The small lower bound guards the block count division against a zero block size.
        val unitArea = max(blockLength * blockHeight, 0.001)
        // Example: a 10 × 3 wall with one door and two windows gives 30 − 4.77 = 25.23 m². With
        // 0.4 × 0.2 blocks that is 315.375, and with 10 % added 346.91, rounded up to 347.
        val blocks = ceil(netArea / unitArea * (1.0 + mortarPercent / 100.0))
        // Mortar is a flat 0.02 per square metre of net area, e.g. 25.23 × 0.02 ≈ 0.50 m³,
        // independent of block size.
        val mortarVolume = netArea * 0.02
        return CalculationPayload(
            title = definition.title,
            type = definition.type,
            category = definition.category,
            primaryValue = netArea,
            primaryUnit = "m²",
            status = StatusLevel.GOOD,
            summary = "Net wall area is ${format(netArea)} m² after deducting typical door and window openings.",
            recommendation = "Add a site waste factor if cutting losses are expected at corners or jambs.",
            disclaimer = definition.disclaimer,
            details = mapOf(
                "Blocks / Bricks" to blocks.toInt().toString(),
                "Mortar Estimate" to "${format(mortarVolume)} m³",
            ),
            diagramType = DiagramType.BREAKDOWN,
            chartHints = mapOf("wall" to grossArea, "openings" to openingArea),
        )
    }

    /**
     * Works out rise, pitch and roof area. A positive rise wins over the angle; the angle field is
     * read in degrees with no unit conversion.
     */
    private fun roof(definition: CalculatorDefinition, values: Map<String, String>, system: UnitSystem): CalculationPayload {
        val roofType = values["roofType"].orEmpty()
        val run = si(values, "run", UnitDimension.LENGTH, system)
        val enteredRise = si(values, "rise", UnitDimension.LENGTH, system)
        val pitchAngle = values["angle"]?.toDoubleOrNull() ?: 0.0
        // Without a positive rise, derive it from the entered angle
        val rise = if (enteredRise > 0.0) {
            enteredRise
        } else {
            // Example: run 4 with angle 30 gives rise tan(30°)·4 ≈ 2.31. When both rise and angle
            // are zero, rise stays zero and the pitch is 0°.
            tan(Math.toRadians(pitchAngle)) * run
        }
        // The pitch is always recomputed from rise and run, so an entered angle is echoed back
        // only when rise was derived from it. The 0.001 floor avoids dividing by a zero run.
        val angle = Math.toDegrees(atan(rise / max(run, 0.001)))
        val buildingLength = si(values, "roofLength", UnitDimension.LENGTH, system)
        val sloping = sqrt(run * run + rise * rise)
        // "Gable" doubles the area for its two slopes; any other roof type counts one slope.
        val areaMultiplier = if (roofType == "Gable") 2.0 else 1.0
        // Example: run 4, rise 2.31 gives a slope of about 4.62. A 10 m gable then gives 92.4 m²,
        // and the coverage row adds 8 % for about 99.8 m².
        val roofArea = sloping * buildingLength * areaMultiplier
        return CalculationPayload(
            title = definition.title,
            type = definition.type,
            category = definition.category,
            primaryValue = angle,
            primaryUnit = "deg",
            status = StatusLevel.GOOD,
            summary = "Roof pitch is ${format(angle)} degrees with a slope ratio of ${format(rise)}:${format(run)}.",
            recommendation = "Check final covering overlaps and ridge details separately when ordering materials.",
            disclaimer = definition.disclaimer,
            details = mapOf(
                "Actual Roof Area" to "${format(roofArea)} m²",
                "Material Coverage" to "${format(roofArea * 1.08)} m² incl. reserve",
            ),
            diagramType = DiagramType.SLOPE,
            chartHints = mapOf("run" to run, "rise" to rise),
        )
    }

    /**
     * Sums the layer resistances, adds a fixed 0.17, and grades the reciprocal U-value: below 0.25
     * is GOOD and below 0.45 is MODERATE.
     */
    private fun thermal(definition: CalculatorDefinition, values: Map<String, String>, system: UnitSystem): CalculationPayload {
        val layer1 = layerResistance(values, "layer1Thickness", "layer1K", system)
        val layer2 = layerResistance(values, "layer2Thickness", "layer2K", system)
        val layer3 = layerResistance(values, "layer3Thickness", "layer3K", system)
        // Layers with zero resistance, from missing thickness or non-positive conductivity, are
        // dropped. Later layers then move up, so chart key "layer1" can hold the second input
        // layer's value.
        val surfaceValues = listOf(layer1, layer2, layer3).filter { it > 0.0 }
        // Example: a single 0.1 thickness at conductivity 0.04 gives 2.5, so the total is 2.67 and
        // U = 1/2.67 ≈ 0.375, which is MODERATE.
        val totalResistance = surfaceValues.sum() + 0.17
        val uValue = 1.0 / max(totalResistance, 0.1)
        val inside = si(values, "insideTemp", UnitDimension.TEMPERATURE, system)
        val outside = si(values, "outsideTemp", UnitDimension.TEMPERATURE, system)
        // Uses the absolute temperature difference, so swapping inside and outside gives the same
        // value. A 20° difference at U 0.375 gives about 7.49.
        val heatLoss = abs(inside - outside) * uValue
        val status = when {
            uValue < 0.25 -> StatusLevel.GOOD
            uValue < 0.45 -> StatusLevel.MODERATE
            else -> StatusLevel.WARNING
        }
        return CalculationPayload(
            title = definition.title,
            type = definition.type,
            category = definition.category,
            primaryValue = totalResistance,
            primaryUnit = "m²K/W",
            status = status,
            summary = "Estimated thermal resistance is ${format(totalResistance)} m²K/W with U-value near ${format(uValue)} W/m²K.",
            recommendation = if (status == StatusLevel.WARNING) {
                "Thermal resistance appears low for cold-climate use. Consider thicker insulation or lower conductivity material."
            } else {
                "Layer build-up is broadly suitable for a practical preliminary comparison."
            },
            disclaimer = definition.disclaimer,
            details = mapOf(
                "Approx. U-Value" to "${format(uValue)} W/m²K",
                "Relative Heat Loss" to format(heatLoss),
            ),
            diagramType = DiagramType.THERMAL,
            chartHints = mapOf(
                "layer1" to surfaceValues.getOrElse(0) { 0.0 },
                "layer2" to surfaceValues.getOrElse(1) { 0.0 },
                "layer3" to surfaceValues.getOrElse(2) { 0.0 },
            ),
        )
    }

    /**
     * Multiplies box volume by a preset or custom density and grades the weight: under 50 is GOOD
     * and under 250 is MODERATE.
     */
    private fun materialWeight(definition: CalculatorDefinition, values: Map<String, String>, system: UnitSystem): CalculationPayload {
        val length = si(values, "length", UnitDimension.LENGTH, system)
        val width = si(values, "width", UnitDimension.LENGTH, system)
        val height = si(values, "height", UnitDimension.LENGTH, system)
        val volume = length * width * height
        val density = when (values["material"]) {
            "Concrete" -> 2400.0
            "Steel" -> 7850.0
            "Wood" -> 650.0
            "Glass" -> 2500.0
            "Aluminum" -> 2700.0
            "Gypsum" -> 800.0
            else -> si(values, "customDensity", UnitDimension.DENSITY, system)
        }
        // Example: 1 × 0.5 × 0.2 = 0.1 m³. As Concrete that is 240 kg, which is MODERATE; as Steel
        // it is 785 kg, which is WARNING.
        val weight = volume * density
        val status = when {
            weight < 50.0 -> StatusLevel.GOOD
            weight < 250.0 -> StatusLevel.MODERATE
            else -> StatusLevel.WARNING
        }
        return CalculationPayload(
            title = definition.title,
            type = definition.type,
            category = definition.category,
            primaryValue = weight,
            primaryUnit = "kg",
            status = status,
            summary = "Material volume is ${format(volume)} m³ with estimated weight near ${format(weight)} kg.",
            recommendation = if (status == StatusLevel.WARNING) {
                "Transport or lifting assistance may be needed for this item."
            } else {
                "Weight remains practical for routine handling or local delivery."
            },
            disclaimer = definition.disclaimer,
            details = mapOf(
                "Volume" to "${format(volume)} m³",
                "Transport Hint" to if (status == StatusLevel.WARNING) "Plan assisted handling" else "Routine handling",
            ),
            diagramType = DiagramType.BAR,
            chartHints = mapOf("utilization" to min(weight / 500.0, 1.3)),
        )
    }

    /**
     * Always converts from the current system to the other one; the system toggle alone sets the
     * direction.
     */
    private fun converter(definition: CalculatorDefinition, values: Map<String, String>, system: UnitSystem): CalculationPayload {
        val kind = values["conversionType"].orEmpty()
        // Any conversion type not listed, including a missing one, is treated as an angle.
        val dimension = when (kind) {
            "Length" -> UnitDimension.LENGTH
            "Area" -> UnitDimension.AREA
            "Volume" -> UnitDimension.VOLUME
            "Weight" -> UnitDimension.WEIGHT
            "Temperature" -> UnitDimension.TEMPERATURE
            "Pressure" -> UnitDimension.PRESSURE
            else -> UnitDimension.ANGLE
        }
        // An unparsable or missing input converts as zero rather than failing.
        val rawInput = values["inputValue"]?.toDoubleOrNull() ?: 0.0
        val targetSystem = if (system == UnitSystem.METRIC) UnitSystem.IMPERIAL else UnitSystem.METRIC
        // Goes through the base unit in both directions, so every dimension needs only a to-base
        // and a from-base rule per system.
        val baseValue = UnitConverter.toSi(rawInput, dimension, system)
        val output = UnitConverter.fromSi(baseValue, dimension, targetSystem)
        return CalculationPayload(
            title = definition.title,
            type = definition.type,
            category = definition.category,
            primaryValue = output,
            primaryUnit = UnitConverter.displayUnit(dimension, targetSystem),
            status = StatusLevel.GOOD,
            summary = "${format(rawInput)} ${UnitConverter.displayUnit(dimension, system)} equals ${format(output)} ${UnitConverter.displayUnit(dimension, targetSystem)}.",
            recommendation = "Use the current unit system toggle to reverse the conversion direction.",
            disclaimer = definition.disclaimer,
            details = mapOf(
                "Input" to "${format(rawInput)} ${UnitConverter.displayUnit(dimension, system)}",
                "Output" to "${format(output)} ${UnitConverter.displayUnit(dimension, targetSystem)}",
            ),
            diagramType = DiagramType.NONE,
        )
    }

    /**
     * Builds a required numeric field spec by default, carrying its dimension and default text.
     */
    private fun numberField(
        key: String,
        label: String,
        dimension: UnitDimension,
        default: String,
        required: Boolean = true,
    ) = InputFieldSpec(
        key = key,
        label = label,
        kind = InputFieldKind.NUMBER,
        dimension = dimension,
        required = required,
        defaultValue = default,
    )

    /**
     * The first option becomes the default, so an empty options list throws
     * NoSuchElementException.
     */
    private fun choiceField(key: String, label: String, options: List<String>) =
        InputFieldSpec(
            key = key,
            label = label,
            kind = InputFieldKind.CHOICE,
            required = true,
            options = options,
            defaultValue = options.first(),
        )

    /**
     * A missing, blank or non-numeric entry becomes 0.0 before conversion. That is why the
     * calculators treat an absent field as zero instead of failing.
     */
    private fun si(
        values: Map<String, String>,
        key: String,
        dimension: UnitDimension,
        system: UnitSystem,
    ): Double = UnitConverter.toSi((values[key].orEmpty().ifBlank { "0" }).toDoubleOrNull() ?: 0.0, dimension, system)

    /**
     * String.format without a locale uses the default locale, so the decimal separator can be a
     * comma on some devices.
     */
    private fun format(value: Double): String = "%.2f".format(value)

    /**
     * The when lists every StatusLevel without an else, so it will not compile until a new level
     * gets a label.
     */
    private fun statusLabel(status: StatusLevel): String = when (status) {
        StatusLevel.LOW -> "Low"
        StatusLevel.MODERATE -> "Moderate"
        StatusLevel.HIGH -> "High"
        StatusLevel.WARNING -> "High / Warning"
        StatusLevel.GOOD -> "Good"
    }

    private fun Double.pow3(): Double = this * this * this
    private fun Double.pow4(): Double = this * this * this * this

    /**
     * Returns thickness over conductivity; a missing, zero or negative conductivity gives 0.0, and
     * the thermal calculation then drops that layer.
     */
    private fun layerResistance(
        values: Map<String, String>,
        thicknessKey: String,
        conductivityKey: String,
        system: UnitSystem,
    ): Double {
        val thickness = si(values, thicknessKey, UnitDimension.LENGTH, system)
        val conductivity = values[conductivityKey]?.toDoubleOrNull() ?: 0.0
        return if (conductivity <= 0.0) 0.0 else thickness / conductivity
    }
}
