/*
 * Serializable enum of the two unit systems UnitConverter converts between.
 */
package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class UnitSystem { METRIC, IMPERIAL }
