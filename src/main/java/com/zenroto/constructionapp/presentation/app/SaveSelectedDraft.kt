package com.zenroto.constructionapp.presentation.app

import androidx.compose.runtime.MutableState

import com.zenroto.constructionapp.presentation.viewmodel.ZenrotoViewModel

private suspend fun saveSelectedDraft(
    viewModel: ZenrotoViewModel,
    selectedProjectId: MutableState<String>,
) {
    // Reads the state when called, so the current selection is saved.
    viewModel.saveDraft(selectedProjectId.value)
}
