/*
 * Saves a draft through the view model for the project id currently held in Compose state.
 */
package com.zenroto.constructionapp.presentation.app

import androidx.compose.runtime.MutableState

import com.zenroto.constructionapp.presentation.viewmodel.ZenrotoViewModel

internal suspend fun saveSelectedDraft(
    viewModel: ZenrotoViewModel,
    selectedProjectId: MutableState<String?>,
) {
    // The id is read when the call runs and may be null when no project is selected.
    viewModel.saveDraft(selectedProjectId.value)
}
