/*
 * Supplies internal helpers that the calculator catalog uses to build input specs. numberField
 * makes a NUMBER spec with a unit dimension and a string default. choiceField makes a CHOICE spec,
 * and its options.first() throws on an empty list.
 */
package com.zenroto.constructionapp.domain.calculator

import com.zenroto.constructionapp.domain.model.InputFieldKind
import com.zenroto.constructionapp.domain.model.InputFieldSpec
import com.zenroto.constructionapp.domain.model.UnitDimension

/**
 * Attached to the beam, slab and foundation definitions; being const, it is inlined at compile
 * time.
 */
internal const val STRUCTURAL_DISCLAIMER =
    "Zenroto provides preliminary calculations for planning and estimation. Always consult a qualified engineer for final structural decisions."

/**
 * Fields are required unless the caller passes required = false, as the optional catalog inputs
 * do.
 */
internal fun numberField(
    key: String,
    label: String,
    dimension: UnitDimension,
    defaultValue: String,
    required: Boolean = true,
): InputFieldSpec = InputFieldSpec(
    key = key,
    label = label,
    kind = InputFieldKind.NUMBER,
    dimension = dimension,
    required = required,
    defaultValue = defaultValue,
)

// Choice fields are always required and preselect the first option.
internal fun choiceField(key: String, label: String, options: List<String>): InputFieldSpec =
    InputFieldSpec(
        key = key,
        label = label,
        kind = InputFieldKind.CHOICE,
        required = true,
        options = options,
        defaultValue = options.first(),
    )
