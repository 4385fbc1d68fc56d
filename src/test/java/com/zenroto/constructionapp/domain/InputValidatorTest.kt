/*
 * Checks the message and warning flag that InputValidator returns for single fields built with
 * numberField: a required length, an optional unitless field and a temperature. Each check
 * validates one field with one value.
 */
package com.zenroto.constructionapp.domain

import com.zenroto.constructionapp.domain.calculator.numberField
import com.zenroto.constructionapp.domain.model.UnitDimension
import com.zenroto.constructionapp.domain.validation.InputValidator
import org.junit.Assert.assertEquals
import org.junit.Test

class InputValidatorTest {
    private val length = numberField("length", "Length", UnitDimension.LENGTH, "1")
    private val extra = numberField("extra", "Extra", UnitDimension.NONE, "0", required = false)
    private val outside = numberField("outsideTemp", "Outside Temperature", UnitDimension.TEMPERATURE, "-5")

    /**
     * Maps each issue to its message and warning flag, so a test compares both at once.
     */
    private fun check(value: String, field: com.zenroto.constructionapp.domain.model.InputFieldSpec = length) =
        InputValidator.validate(listOf(field), mapOf(field.key to value)).map { it.message to it.warning }

    @Test
    fun eachBadValueGetsOneErrorAndLargeValuesOnlyWarn() {
        // Whitespace counts as blank, and negative and zero are separate errors. 1000000 passes
        // while 1000001 only warns, so the limit is inclusive and is never an error.
        assertEquals(listOf("Please enter length." to false), check("  "))
        assertEquals(listOf("Length must be numeric." to false), check("4m"))
        assertEquals(listOf("Length cannot be negative." to false), check("-1"))
        assertEquals(listOf("Length must be greater than 0." to false), check("0"))
        assertEquals(listOf("This value looks unusually large. Please verify." to true), check("1000001"))
        assertEquals(emptyList<Pair<String, Boolean>>(), check("1000000"))
    }

    @Test
    fun optionalFieldsMayBeBlankOrZeroAndTemperaturesZeroOrNegative() {
        // An optional field accepts blank and zero, and a temperature accepts zero and below-zero
        // values.
        assertEquals(emptyList<Pair<String, Boolean>>(), check("", extra))
        assertEquals(emptyList<Pair<String, Boolean>>(), check("0", extra))
        assertEquals(emptyList<Pair<String, Boolean>>(), check("-5", outside))
        assertEquals(emptyList<Pair<String, Boolean>>(), check("0", outside))
    }
}
