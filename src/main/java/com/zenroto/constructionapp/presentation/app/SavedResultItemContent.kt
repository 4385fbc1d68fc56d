package com.zenroto.constructionapp.presentation.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zenroto.constructionapp.domain.model.SavedCalculation

// Item content for the saved results list.
internal fun SavedResultItemContent(
    items: List<SavedCalculation>,
): @Composable LazyItemScope.(Int) -> Unit = { i ->
    val calculation = items[i]
    SavedResultCard(calculation)
}
