/*
 * Serializable enum of the four work profiles, builder through student.
 */
package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class WorkProfile { BUILDER, ENGINEER, HOMEOWNER, STUDENT }
