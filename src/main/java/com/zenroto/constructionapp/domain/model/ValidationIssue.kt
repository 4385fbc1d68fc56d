package com.zenroto.constructionapp.domain.model

/** A validation message tied to a field key (or null for form-level issues). */
data class ValidationIssue(
    val fieldKey: String? = null,
    val message: String,
    val warning: Boolean = false,
)
