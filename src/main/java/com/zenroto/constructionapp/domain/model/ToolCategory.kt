/*
 * Serializable enum listing nine tool categories, from loads to conversions.
 */
package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class ToolCategory { LOADS, CONCRETE, WALLS_BLOCKS, ROOFING, FOUNDATIONS, THERMAL, GEOMETRY, MATERIALS, CONVERSIONS }
