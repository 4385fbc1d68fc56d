/*
 * Lists every calculator the app offers as static data. Each CalculatorDefinition pairs a
 * CalculatorType with a title, subtitle, ToolCategory, ordered input field specs, optional presets
 * and, for the beam, slab and foundation tools, the shared structural disclaimer. Field specs come
 * from the numberField and choiceField helpers in the same package, so defaults and preset values
 * are all kept as strings, not numbers. Callers either read the whole list through definitions or
 * fetch one entry by type through definition, which searches that same list.
 */
package com.zenroto.constructionapp.domain.calculator

import com.zenroto.constructionapp.domain.model.CalculatorDefinition
import com.zenroto.constructionapp.domain.model.CalculatorPreset
import com.zenroto.constructionapp.domain.model.CalculatorType
import com.zenroto.constructionapp.domain.model.ToolCategory
import com.zenroto.constructionapp.domain.model.UnitDimension

/**
 * As a Kotlin object, the catalog is built once, on first access, and the list is then shared by
 * every caller. Building it calls choiceField for each choice input, and choiceField takes the
 * first option as the default. Every options list here must therefore stay non-empty, or
 * initialisation fails. STRUCTURAL_DISCLAIMER is a compile-time constant and is inlined, so there
 * is no ordering issue between files. There are ten definitions, one per type listed: beam load,
 * slab load, concrete volume, rebar, foundation, wall and block, roof slope, thermal, material
 * weight and unit converter.
 */
object CalculatorCatalog {
    /**
     * Within one definition every field key is distinct, but keys such as length, width, height
     * and elementType repeat across definitions, so a key only has meaning together with its
     * definition. Each preset here supplies a value for every field of its definition. Each choice
     * value in a preset matches one of that field's option strings character for character, for
     * example Simply Supported or Dense Sand. Presets written without argument names pass the
     * title first and the values second. UnitDimension.NONE marks percentages, counts,
     * conductivities and the converter input alike. Definitions that omit presets or disclaimer
     * take the constructor defaults.
     */
    val definitions: List<CalculatorDefinition> = listOf(
        CalculatorDefinition(
            type = CalculatorType.BEAM_LOAD,
            title = "Beam Load Estimator",
            subtitle = "Distributed load, bending moment and trend deflection for a field check.",
            category = ToolCategory.LOADS,
            fields = listOf(
                choiceField("beamType", "Beam Type", listOf("Rectangular", "I-beam", "Box")),
                numberField("spanLength", "Span Length", UnitDimension.LENGTH, "4.0"),
                choiceField("beamMaterial", "Beam Material", listOf("Timber", "Steel", "Concrete")),
                numberField("sectionWidth", "Section Width", UnitDimension.LENGTH, "0.2"),
                numberField("sectionHeight", "Section Height", UnitDimension.LENGTH, "0.4"),
                numberField("distributedLoad", "Distributed Load", UnitDimension.LINE_LOAD, "8"),
                numberField("pointLoad", "Point Load", UnitDimension.FORCE, "0", required = false),
                choiceField("supportType", "Support Type", listOf("Simply Supported", "Cantilever")),
            ),
            presets = listOf(
                CalculatorPreset(
                    title = "Wooden Beam",
                    values = mapOf(
                        "beamType" to "Rectangular",
                        "spanLength" to "4.2",
                        "beamMaterial" to "Timber",
                        "sectionWidth" to "0.18",
                        "sectionHeight" to "0.32",
                        "distributedLoad" to "6",
                        "pointLoad" to "0",
                        "supportType" to "Simply Supported",
                    ),
                ),
                CalculatorPreset(
                    title = "Steel Lintel",
                    values = mapOf(
                        "beamType" to "I-beam",
                        "spanLength" to "3.6",
                        "beamMaterial" to "Steel",
                        "sectionWidth" to "0.15",
                        "sectionHeight" to "0.30",
                        "distributedLoad" to "10",
                        "pointLoad" to "5",
                        "supportType" to "Simply Supported",
                    ),
                ),
            ),
            disclaimer = STRUCTURAL_DISCLAIMER,
        ),
        CalculatorDefinition(
            type = CalculatorType.SLAB_LOAD,
            title = "Slab Load Checker",
            subtitle = "Quick slab load impact per square meter and across the full area.",
            category = ToolCategory.LOADS,
            fields = listOf(
                choiceField("slabType", "Slab Type", listOf("Solid", "Ribbed", "Composite")),
                numberField("area", "Area", UnitDimension.AREA, "20"),
                numberField("liveLoad", "Live Load", UnitDimension.LOAD_PER_AREA, "2.5"),
                numberField("deadLoad", "Dead Load", UnitDimension.LOAD_PER_AREA, "3.0"),
                numberField("finishing", "Finishing Layers", UnitDimension.LOAD_PER_AREA, "0.8", required = false),
                numberField("furniture", "Furniture/Equipment", UnitDimension.LOAD_PER_AREA, "0.5", required = false),
            ),
            presets = listOf(
                CalculatorPreset(
                    "Garage Slab",
                    mapOf(
                        "slabType" to "Solid",
                        "area" to "36",
                        "liveLoad" to "3.5",
                        "deadLoad" to "4.0",
                        "finishing" to "0.7",
                        "furniture" to "1.0",
                    ),
                ),
            ),
            disclaimer = STRUCTURAL_DISCLAIMER,
        ),
        CalculatorDefinition(
            type = CalculatorType.CONCRETE_VOLUME,
            title = "Concrete Volume Calculator",
            subtitle = "Volume and reserve for slabs, beams, footings and other common shapes.",
            category = ToolCategory.CONCRETE,
            fields = listOf(
                choiceField("shape", "Shape", listOf("Slab", "Column", "Beam", "Footing", "Stairs", "Rectangular")),
                numberField("length", "Length", UnitDimension.LENGTH, "5"),
                numberField("width", "Width", UnitDimension.LENGTH, "3"),
                numberField("height", "Height / Thickness", UnitDimension.LENGTH, "0.2"),
                numberField("wasteMargin", "Waste Margin", UnitDimension.NONE, "5", required = false),
            ),
            presets = listOf(
                CalculatorPreset(
                    "Driveway Slab",
                    mapOf("shape" to "Slab", "length" to "6", "width" to "3", "height" to "0.15", "wasteMargin" to "7"),
                ),
                CalculatorPreset(
                    "Pad Footing",
                    mapOf("shape" to "Footing", "length" to "1.4", "width" to "1.4", "height" to "0.45", "wasteMargin" to "8"),
                ),
            ),
        ),
        CalculatorDefinition(
            type = CalculatorType.REBAR,
            title = "Rebar Estimator",
            subtitle = "Estimate reinforcement quantity, bar count and approximate total weight.",
            category = ToolCategory.CONCRETE,
            fields = listOf(
                choiceField("elementType", "Element Type", listOf("Slab", "Wall", "Footing", "Beam")),
                numberField("spacing", "Spacing", UnitDimension.LENGTH, "0.2"),
                choiceField("diameter", "Bar Diameter", listOf("8", "10", "12", "16", "20")),
                numberField("length", "Length", UnitDimension.LENGTH, "6"),
                numberField("width", "Width", UnitDimension.LENGTH, "4"),
                numberField("height", "Height", UnitDimension.LENGTH, "0.3", required = false),
                numberField("layers", "Layers", UnitDimension.NONE, "2"),
            ),
        ),
        CalculatorDefinition(
            type = CalculatorType.FOUNDATION,
            title = "Foundation Calculator",
            subtitle = "Footprint, concrete volume, pressure trend and material overview.",
            category = ToolCategory.FOUNDATIONS,
            fields = listOf(
                choiceField("foundationType", "Foundation Type", listOf("Strip", "Pad", "Slab")),
                numberField("length", "Length", UnitDimension.LENGTH, "8"),
                numberField("width", "Width", UnitDimension.LENGTH, "0.6"),
                numberField("thickness", "Concrete Thickness", UnitDimension.LENGTH, "0.4"),
                numberField("loadAssumption", "Load Assumption", UnitDimension.FORCE, "180"),
                choiceField("soilType", "Soil Type", listOf("Rock", "Dense Sand", "Clay", "Soft Soil")),
                choiceField("reinforcement", "Reinforcement", listOf("Light", "Standard", "Heavy")),
            ),
            presets = listOf(
                CalculatorPreset(
                    "Strip Footing",
                    mapOf(
                        "foundationType" to "Strip",
                        "length" to "12",
                        "width" to "0.6",
                        "thickness" to "0.35",
                        "loadAssumption" to "220",
                        "soilType" to "Dense Sand",
                        "reinforcement" to "Standard",
                    ),
                ),
            ),
            disclaimer = STRUCTURAL_DISCLAIMER,
        ),
        CalculatorDefinition(
            type = CalculatorType.WALL_BLOCK,
            title = "Wall & Block Calculator",
            subtitle = "Net wall area, masonry quantity and mortar estimate with openings.",
            category = ToolCategory.WALLS_BLOCKS,
            fields = listOf(
                numberField("wallLength", "Wall Length", UnitDimension.LENGTH, "8"),
                numberField("wallHeight", "Wall Height", UnitDimension.LENGTH, "2.8"),
                choiceField("blockType", "Block/Brick Type", listOf("Concrete Block", "Clay Brick", "AAC Block")),
                numberField("blockLength", "Block Length", UnitDimension.LENGTH, "0.4"),
                numberField("blockHeight", "Block Height", UnitDimension.LENGTH, "0.2"),
                numberField("mortarAllowance", "Mortar Allowance %", UnitDimension.NONE, "10"),
                numberField("doorCount", "Doors", UnitDimension.NONE, "1", required = false),
                numberField("windowCount", "Windows", UnitDimension.NONE, "2", required = false),
            ),
        ),
        CalculatorDefinition(
            type = CalculatorType.ROOF_SLOPE,
            title = "Roof Slope & Area Calculator",
            subtitle = "Roof pitch, slope ratio and material coverage estimate.",
            category = ToolCategory.ROOFING,
            fields = listOf(
                choiceField("roofType", "Roof Type", listOf("Gable", "Shed")),
                numberField("baseWidth", "Base Width", UnitDimension.LENGTH, "6"),
                numberField("run", "Run", UnitDimension.LENGTH, "3"),
                numberField("rise", "Rise", UnitDimension.LENGTH, "1.2", required = false),
                numberField("angle", "Angle", UnitDimension.ANGLE, "0", required = false),
                numberField("roofLength", "Roof Length", UnitDimension.LENGTH, "8"),
            ),
            presets = listOf(
                CalculatorPreset(
                    "Standard Pitch",
                    mapOf(
                        "roofType" to "Gable",
                        "baseWidth" to "8",
                        "run" to "4",
                        "rise" to "1.6",
                        "angle" to "0",
                        "roofLength" to "10",
                    ),
                ),
            ),
        ),
        CalculatorDefinition(
            type = CalculatorType.THERMAL,
            title = "Thermal Insulation Calculator",
            subtitle = "Resistance, U-value and relative heat loss based on layered assembly.",
            category = ToolCategory.THERMAL,
            fields = listOf(
                choiceField("elementType", "Element Type", listOf("Wall", "Roof", "Floor")),
                numberField("layer1Thickness", "Layer 1 Thickness", UnitDimension.LENGTH, "0.2"),
                numberField("layer1K", "Layer 1 Conductivity", UnitDimension.NONE, "0.18"),
                numberField("layer2Thickness", "Layer 2 Thickness", UnitDimension.LENGTH, "0.1", required = false),
                numberField("layer2K", "Layer 2 Conductivity", UnitDimension.NONE, "0.04", required = false),
                numberField("layer3Thickness", "Layer 3 Thickness", UnitDimension.LENGTH, "0.015", required = false),
                numberField("layer3K", "Layer 3 Conductivity", UnitDimension.NONE, "0.7", required = false),
                numberField("insideTemp", "Inside Temperature", UnitDimension.TEMPERATURE, "21"),
                numberField("outsideTemp", "Outside Temperature", UnitDimension.TEMPERATURE, "-5"),
            ),
        ),
        CalculatorDefinition(
            type = CalculatorType.MATERIAL_WEIGHT,
            title = "Material Weight Calculator",
            subtitle = "Volume, estimated weight and transport hint for common materials.",
            category = ToolCategory.MATERIALS,
            fields = listOf(
                choiceField("material", "Material", listOf("Steel", "Concrete", "Wood", "Aluminum", "Glass", "Gypsum", "Custom")),
                numberField("length", "Length", UnitDimension.LENGTH, "2.5"),
                numberField("width", "Width", UnitDimension.LENGTH, "1.0"),
                numberField("height", "Height", UnitDimension.LENGTH, "0.1"),
                numberField("customDensity", "Custom Density", UnitDimension.DENSITY, "0", required = false),
            ),
        ),
        CalculatorDefinition(
            type = CalculatorType.UNIT_CONVERTER,
            title = "Unit Converter",
            subtitle = "Quick on-site conversion for length, area, volume, load and temperature.",
            category = ToolCategory.CONVERSIONS,
            fields = listOf(
                choiceField("conversionType", "Conversion Type", listOf("Length", "Area", "Volume", "Weight", "Pressure", "Temperature", "Angle")),
                numberField("inputValue", "Input Value", UnitDimension.NONE, "1"),
            ),
            presets = listOf(
                CalculatorPreset("Meters to Feet", mapOf("conversionType" to "Length", "inputValue" to "1")),
                CalculatorPreset("Celsius to Fahrenheit", mapOf("conversionType" to "Temperature", "inputValue" to "20")),
            ),
        ),
    )

    /**
     * Returns the definition for a type by searching definitions in list order. If a type were
     * ever listed twice, the first entry would win. The cost grows with the list, at most ten
     * comparisons today. The result is the shared instance held in the list, not a copy, so every
     * caller asking for the same type gets the same object. Any CalculatorType without an entry in
     * the list cannot be looked up here, so a new type needs a definition added before screens ask
     * for it.
     */
    fun definition(type: CalculatorType): CalculatorDefinition {
        // Kotlin's first with a predicate throws NoSuchElementException instead of returning null
        // when nothing matches. Example: definition(CalculatorType.REBAR) compares against
        // BEAM_LOAD, SLAB_LOAD and CONCRETE_VOLUME, then matches the fourth entry. It returns the
        // Rebar Estimator with its seven fields and no presets set here.
        return definitions.first { it.type == type }
    }
}
