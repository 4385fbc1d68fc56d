/*
 * Serializable set of input field kinds: number, choice or text.
 */
package com.zenroto.constructionapp.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class InputFieldKind {
    NUMBER,
    CHOICE,
    TEXT,
}
