package com.zenroto.constructionapp.data.repository

import com.zenroto.constructionapp.domain.model.Project
import com.zenroto.constructionapp.domain.model.ProjectNote
import com.zenroto.constructionapp.domain.model.UnitSystem
import kotlinx.coroutines.flow.Flow

/**
 * Domain-layer contract for project management.
 *
 * Repositories implementing this interface are responsible for the lifecycle of
 * [Project] and [ProjectNote] entities. It exposes projects and notes as Flow
 * streams and handles the creation of associated metadata.
 */
interface ProjectRepository {
    /**
     * Returns a stream of all projects in the application.
     */
    fun observeProjects(): Flow<List<Project>>

    /**
     * Returns a stream of a specific project, or null if it is not found.
     *
     * @param projectId The unique identifier of the project.
     */
    fun observeProject(projectId: String): Flow<Project?>

    /**
     * Returns a stream of notes associated with a specific project.
     *
     * @param projectId The unique identifier of the project.
     */
    fun observeNotes(projectId: String): Flow<List<ProjectNote>>

    /**
     * Creates a new project.
     *
     * @param title Name of the project.
     * @param location Address or physical location identifier.
     * @param note General background information.
     * @param unitSystem The measurement standard.
     * @return The ID of the newly created project.
     */
    suspend fun createProject(title: String, location: String, note: String, unitSystem: UnitSystem): String

    /**
     * Appends a new note to a project.
     *
     * @param projectId Target project ID.
     * @param title Summary of the note.
     * @param body Detailed note text.
     * @param tags List of metadata labels.
     * @param attachedResultId Optional ID of an attached result.
     */
    suspend fun addNote(
        projectId: String,
        title: String,
        body: String,
        tags: List<String>,
        attachedResultId: String?,
    )
}
