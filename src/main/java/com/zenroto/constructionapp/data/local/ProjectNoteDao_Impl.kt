/*
 * Stores and reads project notes in the project_notes table through Room. upsert binds the seven
 * fields of a ProjectNoteEntity into an INSERT OR REPLACE statement inside a write transaction.
 * observeByProject returns a Flow that reruns its SELECT whenever project_notes changes and maps
 * each row back into an entity. Both paths use the same columns, and attachedResultId is the only
 * nullable one.
 */
package com.zenroto.constructionapp.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class ProjectNoteDao_Impl(
  private val db: RoomDatabase,
) : ProjectNoteDao {
  /**
   * Because id is the primary key, inserting a note whose id already exists replaces the whole
   * stored row, createdAt included, instead of failing.
   */
  private val insertAdapterOfProjectNoteEntity: EntityInsertAdapter<ProjectNoteEntity> = object
      : EntityInsertAdapter<ProjectNoteEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `project_notes` (`id`,`projectId`,`title`,`body`,`tags`,`attachedResultId`,`createdAt`) VALUES (?,?,?,?,?,?,?)"

    // Placeholders are 1-based and follow the column list in the query, so the bind order here
    // must match it.
    protected override fun bind(statement: SQLiteStatement, entity: ProjectNoteEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.projectId)
      statement.bindText(3, entity.title)
      statement.bindText(4, entity.body)
      statement.bindText(5, entity.tags)
      val _tmpAttachedResultId: String? = entity.attachedResultId
      // A null attachedResultId is written as SQL NULL, and observeByProject reads that back as
      // null.
      if (_tmpAttachedResultId == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpAttachedResultId)
      }
      statement.bindLong(7, entity.createdAt)
    }
  }

  /**
   * The flags ask for a writable connection and run the insert as one transaction.
   */
  public override suspend fun upsert(entity: ProjectNoteEntity): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfProjectNoteEntity.insert(_connection, entity)
  }

  public override fun observeByProject(projectId: String): Flow<List<ProjectNoteEntity>> {
    val _sql: String = "SELECT * FROM project_notes WHERE projectId = ? ORDER BY createdAt DESC"
    // The Flow emits a fresh list each time a write touches project_notes, newest first, so a note
    // with createdAt 300 is listed before one with 100.
    return createFlow(db, false, arrayOf("project_notes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, projectId)
        // Column positions are looked up by name once, before stepping through rows, and a missing
        // column throws rather than reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfAttachedResultId: Int = getColumnIndexOrThrow(_stmt, "attachedResultId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<ProjectNoteEntity> = mutableListOf()
        // An unknown projectId matches no rows, so the emitted list is empty, not null.
        while (_stmt.step()) {
          val _item: ProjectNoteEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProjectId: String
          _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTags: String
          _tmpTags = _stmt.getText(_columnIndexOfTags)
          val _tmpAttachedResultId: String?
          if (_stmt.isNull(_columnIndexOfAttachedResultId)) {
            _tmpAttachedResultId = null
          } else {
            _tmpAttachedResultId = _stmt.getText(_columnIndexOfAttachedResultId)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = ProjectNoteEntity(_tmpId,_tmpProjectId,_tmpTitle,_tmpBody,_tmpTags,_tmpAttachedResultId,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every column is a String or a Long, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
