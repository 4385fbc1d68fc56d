package com.zenroto.constructionapp.presentation.viewmodel

import com.zenroto.constructionapp.domain.model.AppSettings
import com.zenroto.constructionapp.domain.model.Project
import com.zenroto.constructionapp.domain.model.SavedCalculation

/**
 * Every field has a default, so ZenrotoUiState() is a usable empty starting state.
 */
data class ZenrotoUiState(
    val settings: AppSettings = AppSettings(),
    val projects: List<Project> = emptyList(),
    val savedResults: List<SavedCalculation> = emptyList(),
    val favoriteToolKeys: List<String> = emptyList()
)
