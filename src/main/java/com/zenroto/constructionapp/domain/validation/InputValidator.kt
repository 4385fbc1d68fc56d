package com.zenroto.constructionapp.domain.validation

import com.zenroto.constructionapp.domain.model.InputFieldKind
import com.zenroto.constructionapp.domain.model.InputFieldSpec
import com.zenroto.constructionapp.domain.model.UnitDimension
import com.zenroto.constructionapp.domain.model.ValidationIssue

/**
 * Reusable required/numeric/range validation for calculator fields. Unusually large values are
 * reported as warnings rather than errors.
 */
object InputValidator {

    /**
     * Issues come back in field order, and a key missing from values counts as blank. Warnings
     * share the list and are marked by warning.
     */
    fun validate(fields: List<InputFieldSpec>, values: Map<String, String>): List<ValidationIssue> {
        val issues = mutableListOf<ValidationIssue>()
        for (spec in fields) {
            val raw = values[spec.key].orEmpty().trim()
            if (spec.required && raw.isEmpty()) {
                issues += ValidationIssue(spec.key, "Please enter ${spec.label.lowercase()}.")
                // A blank required field gets only this message.
                continue
            }
            if (spec.kind == InputFieldKind.NUMBER && raw.isNotEmpty()) {
                val number = raw.toDoubleOrNull()
                // Each field gets at most one issue. Zero is accepted when the field is optional, and
                // temperatures may be zero or negative; exactly 1,000,000 passes, while 1000001 warns.
                val signed = spec.dimension == UnitDimension.TEMPERATURE
                when {
                    number == null -> issues += ValidationIssue(spec.key, "${spec.label} must be numeric.")
                    number < 0 && !signed -> issues += ValidationIssue(spec.key, "${spec.label} cannot be negative.")
                    number == 0.0 && spec.required && !signed -> issues += ValidationIssue(spec.key, "${spec.label} must be greater than 0.")
                    number > 1_000_000 -> issues += ValidationIssue(
                        spec.key,
                        "This value looks unusually large. Please verify.",
                        warning = true
                    )
                }
            }
        }
        return issues
    }
}
