/*
 * Checks UnitConverter's conversions between imperial input and SI values, the unit labels it
 * shows and its rounding of numbers to a precision.
 */
package com.zenroto.constructionapp.domain

import com.zenroto.constructionapp.domain.model.UnitDimension
import com.zenroto.constructionapp.domain.model.UnitSystem
import com.zenroto.constructionapp.domain.unit.UnitConverter
import org.junit.Assert.assertEquals
import org.junit.Test

class UnitConverterTest {
    @Test
    fun imperialValuesRoundTripThroughMetric() {
        // Every dimension must convert 12.5 there and back, which catches any dimension whose toSi
        // and fromSi disagree.
        UnitDimension.entries.forEach { dimension ->
            val si = UnitConverter.toSi(12.5, dimension, UnitSystem.IMPERIAL)
            assertEquals(dimension.name, 12.5, UnitConverter.fromSi(si, dimension, UnitSystem.IMPERIAL), 1e-9)
        }
    }

    @Test
    fun imperialInputsBecomeMetricAndMetricStaysAsItIs() {
        assertEquals(3.048, UnitConverter.toSi(10.0, UnitDimension.LENGTH, UnitSystem.IMPERIAL), 1e-9)
        // 212 °F gives 100 °C, which needs an offset as well as a factor: (212 − 32) × 5 / 9.
        assertEquals(100.0, UnitConverter.toSi(212.0, UnitDimension.TEMPERATURE, UnitSystem.IMPERIAL), 1e-9)
        assertEquals(14.5939, UnitConverter.toSi(1000.0, UnitDimension.LINE_LOAD, UnitSystem.IMPERIAL), 1e-9)
        assertEquals(10.0, UnitConverter.toSi(10.0, UnitDimension.LENGTH, UnitSystem.METRIC), 0.0)
        assertEquals("ft", UnitConverter.displayUnit(UnitDimension.LENGTH, UnitSystem.IMPERIAL))
        assertEquals("kPa", UnitConverter.displayUnit(UnitDimension.LOAD_PER_AREA, UnitSystem.METRIC))
    }

    @Test
    fun formatRoundsToThePrecision() {
        assertEquals("3.142", UnitConverter.format(3.14159, 3))
        // The tie 1.25 rounds to the even digit, 1.2, not up. Precision 0 still shows one decimal
        // place, as "4.0".
        assertEquals("1.2", UnitConverter.format(1.25, 1))
        assertEquals("4.0", UnitConverter.format(3.6, 0))
    }
}
