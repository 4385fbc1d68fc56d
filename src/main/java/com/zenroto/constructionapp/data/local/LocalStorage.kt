/*
 * Turns a UnitSystem into its name string for storing as text.
 */
package com.zenroto.constructionapp.data.local

import com.zenroto.constructionapp.domain.model.UnitSystem

fun UnitSystem.serialized(): String = name
