/*
 * Serializable set of calculator kinds; kotlinx serialization writes constants by name, so
 * renaming one changes its serialized form.
 */
package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class CalculatorType {
    BEAM_LOAD,
    SLAB_LOAD,
    CONCRETE_VOLUME,
    REBAR,
    FOUNDATION,
    WALL_BLOCK,
    ROOF_SLOPE,
    THERMAL,
    MATERIAL_WEIGHT,
    UNIT_CONVERTER,
}
