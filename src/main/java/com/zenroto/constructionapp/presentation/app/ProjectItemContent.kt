package com.zenroto.constructionapp.presentation.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zenroto.constructionapp.designsystem.GlassCard
import com.zenroto.constructionapp.domain.model.Project

// Item content for the projects list: each project is shown inside a glass card.
internal fun ProjectItemContent(
    items: List<Project>,
    onOpenProject: (Project) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { i ->
    val project = items[i]
    GlassCard {
        // GlassCard gets no click handler here; opening a project is passed on to
        // ProjectCardContent through onOpenProject.
        ProjectCardContent(project, onOpenProject)
    }
}
