/*
 * Reads and writes the projects table for ProjectDao. upsert writes one entity through the insert
 * adapter inside a suspending write. observeProjects and observeProject return flows that rerun
 * their query whenever the projects table changes. Both read paths turn each row into a
 * ProjectEntity through readProject, and each prepared statement is closed in a finally block even
 * if reading throws.
 */
package com.zenroto.constructionapp.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class ProjectDao_Impl(
  private val db: RoomDatabase,
) : ProjectDao {
  /**
   * OR REPLACE makes an upsert with an existing id overwrite the whole row.
   */
  private val insertAdapterOfProjectEntity: EntityInsertAdapter<ProjectEntity> = object :
      EntityInsertAdapter<ProjectEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `projects` (`id`,`title`,`location`,`note`,`unitSystem`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)"

    // Parameters are bound by 1-based position and must follow the column order in the INSERT
    // text; for example index 5 is unitSystem and index 6 is createdAt.
    protected override fun bind(statement: SQLiteStatement, entity: ProjectEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.location)
      statement.bindText(4, entity.note)
      statement.bindText(5, entity.unitSystem)
      statement.bindLong(6, entity.createdAt)
      statement.bindLong(7, entity.updatedAt)
    }
  }

  /**
   * performSuspending gets isReadOnly false and inTransaction true, so the insert runs on a writer
   * connection inside a transaction.
   */
  public override suspend fun upsert(entity: ProjectEntity): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfProjectEntity.insert(_connection, entity)
  }

  public override fun observeProjects(): Flow<List<ProjectEntity>> {
    // Newest edits come first: a project with updatedAt 2000 is listed before one with 1000.
    val _sql: String = "SELECT * FROM projects ORDER BY updatedAt DESC"
    // The table array tells Room which invalidations rerun the query, so any write to projects
    // makes the flow emit a fresh list; the query itself runs outside a transaction.
    return createFlow(db, false, arrayOf("projects")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<ProjectEntity> = mutableListOf()
        // Each step advances one row; an empty table ends the loop at once and emits an empty
        // list, not null.
        while (_stmt.step()) {
          _result.add(readProject(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeProject(projectId: String): Flow<ProjectEntity?> {
    val _sql: String = "SELECT * FROM projects WHERE id = ?"
    // Emits null when no row has this id.
    return createFlow(db, false, arrayOf("projects")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The query's single placeholder, index 1, takes the project id.
        _stmt.bindText(_argIndex, projectId)
        val _result: ProjectEntity?
        if (_stmt.step()) {
          _result = readProject(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Columns are found by name, so the column order of SELECT * does not matter.
   */
  private fun readProject(_stmt: SQLiteStatement): ProjectEntity {
    // getColumnIndexOrThrow throws if a column is missing from the result; the lookups repeat for
    // every row because readProject is called once per row.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
    val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
    val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
    val _columnIndexOfUnitSystem: Int = getColumnIndexOrThrow(_stmt, "unitSystem")
    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
    return ProjectEntity(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfTitle),
        _stmt.getText(_columnIndexOfLocation), _stmt.getText(_columnIndexOfNote),
        _stmt.getText(_columnIndexOfUnitSystem), _stmt.getLong(_columnIndexOfCreatedAt),
        _stmt.getLong(_columnIndexOfUpdatedAt))
  }

  public companion object {
    /**
     * Empty because every column maps straight to a String or Long, so Room needs no type
     * converters here.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
