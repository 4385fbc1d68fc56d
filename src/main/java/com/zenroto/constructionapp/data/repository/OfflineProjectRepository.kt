package com.zenroto.constructionapp.data.repository

import com.zenroto.constructionapp.data.local.ProjectDao
import com.zenroto.constructionapp.data.local.ProjectEntity
import com.zenroto.constructionapp.data.local.ProjectNoteDao
import com.zenroto.constructionapp.data.local.ProjectNoteEntity
import com.zenroto.constructionapp.data.local.serialized
import com.zenroto.constructionapp.domain.model.Project
import com.zenroto.constructionapp.domain.model.ProjectNote
import com.zenroto.constructionapp.domain.model.UnitSystem
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Repository for managing user projects and their associated notes.
 *
 * This class serves as the offline data layer, orchestrating
 * database operations through DAOs ([com.zenroto.constructionapp.data.local.ProjectDao]
 * and [com.zenroto.constructionapp.data.local.ProjectNoteDao]). It handles the logic for
 * creating projects and logging notes that may be tied to a specific result.
 *
 * @property projectDao DAO for storing and retrieving project metadata.
 * @property noteDao DAO for storing and retrieving project notes.
 * @property json Serializer used for encoding and decoding note tags in the database format.
 */
@Singleton
class OfflineProjectRepository @Inject constructor(
    private val projectDao: ProjectDao,
    private val noteDao: ProjectNoteDao,
    private val json: Json,
) : ProjectRepository {
    /**
     * Observes a reactive stream of all created projects.
     *
     * @return A [Flow] emitting the current list of [Project] models.
     */
    override fun observeProjects(): Flow<List<Project>> =
        projectDao.observeProjects().map { projects ->
            projects.map {
                // valueOf throws if the stored name matches no UnitSystem constant. Renaming a
                // constant therefore breaks reading rows written under the old name.
                Project(
                    id = it.id,
                    title = it.title,
                    location = it.location,
                    note = it.note,
                    unitSystem = UnitSystem.valueOf(it.unitSystem),
                    createdAtEpochMs = it.createdAt,
                    updatedAtEpochMs = it.updatedAt,
                )
            }
        }

    /**
     * Observes a reactive stream of a single project by its unique ID.
     *
     * @param projectId The unique identifier of the project to monitor.
     * @return A [Flow] emitting the [Project] model if found, or null if no such project exists.
     */
    override fun observeProject(projectId: String): Flow<Project?> =
        projectDao.observeProject(projectId).map { project ->
            project?.let {
                // This must stay in step with the mapping in observeProjects, including the
                // valueOf failure on an unknown unit system name.
                Project(
                    id = it.id,
                    title = it.title,
                    location = it.location,
                    note = it.note,
                    unitSystem = UnitSystem.valueOf(it.unitSystem),
                    createdAtEpochMs = it.createdAt,
                    updatedAtEpochMs = it.updatedAt,
                )
            }
        }

    /**
     * Observes a reactive stream of notes associated with a specific project.
     *
     * @param projectId The unique identifier of the project.
     * @return A [Flow] emitting the current list of [ProjectNote] models.
     */
    override fun observeNotes(projectId: String): Flow<List<ProjectNote>> =
        noteDao.observeByProject(projectId).map { notes ->
            notes.map {
                // Tags are stored as a JSON array of strings, matching the encoding in addNote.
                // For example, ["rebar","slab"] decodes to two tags. A malformed stored value
                // throws while decoding, which fails this emission for the whole list.
                ProjectNote(
                    id = it.id,
                    projectId = it.projectId,
                    title = it.title,
                    body = it.body,
                    tags = json.decodeFromString(ListSerializer(String.serializer()), it.tags),
                    attachedResultId = it.attachedResultId,
                    createdAtEpochMs = it.createdAt,
                )
            }
        }

    /**
     * Creates and persists a new project record.
     *
     * Generates a unique UUID and sets both creation and update timestamps to the current time.
     *
     * @param title The name of the project.
     * @param location Physical location of the site.
     * @param note General background information about the project.
     * @param unitSystem The preferred measurement system for this project.
     * @return The ID of the newly created project.
     */
    override suspend fun createProject(title: String, location: String, note: String, unitSystem: UnitSystem): String {
        // Reading the clock once makes createdAt and updatedAt equal on a new project.
        val now = System.currentTimeMillis()
        // A random ID means each call creates a separate project, even when the title and location
        // repeat.
        val id = UUID.randomUUID().toString()
        // The arguments are positional, so their order must follow ProjectEntity's constructor.
        // The unit system is stored by enum name, which is what observeProjects and observeProject
        // read back with valueOf.
        projectDao.upsert(
            ProjectEntity(id, title, location, note, unitSystem.serialized(), now, now),
        )
        return id
    }

    /**
     * Adds a new note to a project.
     *
     * Encodes the [tags] into a JSON string before storing them.
     *
     * @param projectId The unique identifier of the parent project.
     * @param title Short summary of the note.
     * @param body Detailed observation text.
     * @param tags List of keywords.
     * @param attachedResultId Optional ID of an attached result.
     */
    override suspend fun addNote(
        projectId: String,
        title: String,
        body: String,
        tags: List<String>,
        attachedResultId: String?,
    ) {
        // A fresh UUID on every call means this upsert always adds a new note rather than
        // replacing one, so calling it twice stores two notes. An empty tag list is stored as
        // "[]".
        noteDao.upsert(
            ProjectNoteEntity(
                id = UUID.randomUUID().toString(),
                projectId = projectId,
                title = title,
                body = body,
                tags = json.encodeToString(ListSerializer(String.serializer()), tags),
                attachedResultId = attachedResultId,
                createdAt = System.currentTimeMillis(),
            ),
        )
    }
}
