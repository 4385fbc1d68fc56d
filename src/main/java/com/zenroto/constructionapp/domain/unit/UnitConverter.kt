/*
 * Converts values between metric and imperial units for each UnitDimension and formats them as
 * text. toSi maps a value given in the user's UnitSystem to a metric base value. fromSi maps a
 * base value back, and displayUnit gives the label that matches fromSi's output. The object holds
 * no state, so its methods can be called in any order.
 */
package com.zenroto.constructionapp.domain.unit

import com.zenroto.constructionapp.domain.model.UnitDimension
import com.zenroto.constructionapp.domain.model.UnitSystem
import kotlin.math.round

object UnitConverter {
    /**
     * Labels name the metric base units that toSi produces and fromSi expects, so changing a label
     * needs the matching factor changed in both methods.
     */
    fun displayUnit(dimension: UnitDimension, system: UnitSystem): String = when (dimension) {
        UnitDimension.LENGTH -> if (system == UnitSystem.METRIC) "m" else "ft"
        UnitDimension.AREA -> if (system == UnitSystem.METRIC) "m²" else "ft²"
        UnitDimension.VOLUME -> if (system == UnitSystem.METRIC) "m³" else "ft³"
        UnitDimension.WEIGHT -> if (system == UnitSystem.METRIC) "kg" else "lb"
        UnitDimension.FORCE -> if (system == UnitSystem.METRIC) "kN" else "kip"
        UnitDimension.PRESSURE -> if (system == UnitSystem.METRIC) "kPa" else "psi"
        UnitDimension.TEMPERATURE -> if (system == UnitSystem.METRIC) "°C" else "°F"
        // Angles use the same label in both systems, and both conversions pass them through
        // unchanged.
        UnitDimension.ANGLE -> "deg"
        UnitDimension.LINE_LOAD -> if (system == UnitSystem.METRIC) "kN/m" else "lb/ft"
        UnitDimension.LOAD_PER_AREA -> if (system == UnitSystem.METRIC) "kPa" else "psf"
        UnitDimension.DENSITY -> if (system == UnitSystem.METRIC) "kg/m³" else "lb/ft³"
        // Dimensionless values get an empty label.
        UnitDimension.NONE -> ""
    }

    /** Base-unit (metric) value for a user value entered in [system]. */
    fun toSi(value: Double, dimension: UnitDimension, system: UnitSystem): Double = when (dimension) {
        // Each imperial branch multiplies by the number of metric units in one imperial unit; for
        // example, 10 ft gives 3.048 m.
        UnitDimension.LENGTH -> if (system == UnitSystem.METRIC) value else value * 0.3048
        UnitDimension.AREA -> if (system == UnitSystem.METRIC) value else value * 0.092903
        UnitDimension.VOLUME -> if (system == UnitSystem.METRIC) value else value * 0.0283168
        UnitDimension.WEIGHT -> if (system == UnitSystem.METRIC) value else value * 0.453592
        UnitDimension.FORCE -> if (system == UnitSystem.METRIC) value else value * 4.44822
        UnitDimension.PRESSURE -> if (system == UnitSystem.METRIC) value else value * 6.89476
        // Temperature is shifted and then scaled rather than multiplied by a single factor: 212 °F
        // gives (212 − 32) × 5 / 9 = 100 °C.
        UnitDimension.TEMPERATURE -> if (system == UnitSystem.METRIC) value else (value - 32.0) * 5.0 / 9.0
        UnitDimension.LINE_LOAD -> if (system == UnitSystem.METRIC) value else value * 0.0145939
        // This shares the kPa base with PRESSURE, but its imperial input is psf, so its factor is
        // much smaller than the psi factor above.
        UnitDimension.LOAD_PER_AREA -> if (system == UnitSystem.METRIC) value else value * 0.0478803
        UnitDimension.DENSITY -> if (system == UnitSystem.METRIC) value else value * 16.0185
        UnitDimension.ANGLE, UnitDimension.NONE -> value
    }

    /** Converts a metric base value for display in [system]. */
    fun fromSi(value: Double, dimension: UnitDimension, system: UnitSystem): Double = when (dimension) {
        // Divides by the same factors that toSi multiplies by, so the two methods stay inverses
        // only while each pair matches; 3.048 m gives 10 ft.
        UnitDimension.LENGTH -> if (system == UnitSystem.METRIC) value else value / 0.3048
        UnitDimension.AREA -> if (system == UnitSystem.METRIC) value else value / 0.092903
        UnitDimension.VOLUME -> if (system == UnitSystem.METRIC) value else value / 0.0283168
        UnitDimension.WEIGHT -> if (system == UnitSystem.METRIC) value else value / 0.453592
        UnitDimension.FORCE -> if (system == UnitSystem.METRIC) value else value / 4.44822
        UnitDimension.PRESSURE -> if (system == UnitSystem.METRIC) value else value / 6.89476
        // Reverses toSi's steps in the opposite order: 100 °C gives 100 × 9 / 5 + 32 = 212 °F.
        UnitDimension.TEMPERATURE -> if (system == UnitSystem.METRIC) value else value * 9.0 / 5.0 + 32.0
        UnitDimension.LINE_LOAD -> if (system == UnitSystem.METRIC) value else value / 0.0145939
        UnitDimension.LOAD_PER_AREA -> if (system == UnitSystem.METRIC) value else value / 0.0478803
        UnitDimension.DENSITY -> if (system == UnitSystem.METRIC) value else value / 16.0185
        UnitDimension.ANGLE, UnitDimension.NONE -> value
    }

    /** Rounds (half to even) to [precision] decimals. */
    fun format(value: Double, precision: Int): String {
        // A zero or negative precision makes repeat run no times, so scale is 1.0 and the value
        // rounds to a whole number.
        val scale = 10.0.pow(precision)
        val rounded = round(value * scale) / scale
        // Double.toString does not pad to the precision: format(5.0, 2) gives "5.0", while
        // format(3.14159, 2) gives "3.14" because 314.159 rounds to 314.0. Values of ten million
        // or more print in E notation.
        return rounded.toString()
    }
}
