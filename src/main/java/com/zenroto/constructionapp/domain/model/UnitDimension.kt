/*
 * Serializable enum of the quantities UnitConverter labels and converts, plus NONE.
 */
package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class UnitDimension { NONE, LENGTH, AREA, VOLUME, WEIGHT, FORCE, PRESSURE, TEMPERATURE, ANGLE, LINE_LOAD, LOAD_PER_AREA, DENSITY }
