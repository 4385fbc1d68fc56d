/*
 * Stores and reads saved calculations through a Room database. Writes go through one insert
 * adapter, built once in init, that replaces any row with the same id. Both reads return a Flow
 * that re-runs its query whenever saved_calculations changes. Each row is mapped the same way into
 * a SavedCalculationEntity, with projectId as the only nullable column, and rows come newest
 * createdAt first.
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

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class SavedCalculationDao_Impl(
  __db: RoomDatabase,
) : SavedCalculationDao {
  private val __db: RoomDatabase

  /**
   * Holds the INSERT statement text and its binding; calling insert with a connection runs that
   * statement once for one entity.
   */
  private val __insertAdapterOfSavedCalculationEntity: EntityInsertAdapter<SavedCalculationEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfSavedCalculationEntity = object :
        EntityInsertAdapter<SavedCalculationEntity>() {
      // OR REPLACE makes this an upsert: saving an entity whose id already exists replaces the old
      // row, so saving id "a" twice leaves one row holding the second values.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `saved_calculations` (`id`,`projectId`,`calculatorType`,`inputSnapshot`,`payload`,`createdAt`) VALUES (?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery, so (?,?,...) slot 2 is
      // projectId; changing one order without the other would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: SavedCalculationEntity) {
        statement.bindText(1, entity.id)
        val _tmpProjectId: String? = entity.projectId
        // A null projectId is bound as SQL NULL rather than as text.
        if (_tmpProjectId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpProjectId)
        }
        statement.bindText(3, entity.calculatorType)
        statement.bindText(4, entity.inputSnapshot)
        statement.bindText(5, entity.payload)
        statement.bindLong(6, entity.createdAt)
      }
    }
  }

  /**
   * The flags ask for a writable connection (not read-only) inside a transaction; the caller
   * suspends until the insert finishes.
   */
  public override suspend fun upsert(entity: SavedCalculationEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSavedCalculationEntity.insert(_connection, entity)
  }

  public override fun observeAll(): Flow<List<SavedCalculationEntity>> {
    val _sql: String = "SELECT * FROM saved_calculations ORDER BY createdAt DESC"
    // The flow watches only the saved_calculations table, so every write to it makes the query run
    // again and a fresh list be emitted.
    return createFlow(__db, false, arrayOf("saved_calculations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by column name once per query run; a missing column throws instead
        // of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfCalculatorType: Int = getColumnIndexOrThrow(_stmt, "calculatorType")
        val _columnIndexOfInputSnapshot: Int = getColumnIndexOrThrow(_stmt, "inputSnapshot")
        val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<SavedCalculationEntity> = mutableListOf()
        // step returns false once rows run out, so an empty table yields an empty list, never
        // null.
        while (_stmt.step()) {
          val _item: SavedCalculationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProjectId: String?
          if (_stmt.isNull(_columnIndexOfProjectId)) {
            _tmpProjectId = null
          } else {
            _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          }
          val _tmpCalculatorType: String
          _tmpCalculatorType = _stmt.getText(_columnIndexOfCalculatorType)
          val _tmpInputSnapshot: String
          _tmpInputSnapshot = _stmt.getText(_columnIndexOfInputSnapshot)
          val _tmpPayload: String
          _tmpPayload = _stmt.getText(_columnIndexOfPayload)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item =
              SavedCalculationEntity(_tmpId,_tmpProjectId,_tmpCalculatorType,_tmpInputSnapshot,_tmpPayload,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when reading a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping as observeAll, filtered by projectId. Rows whose projectId is NULL
   * never match "= ?", so results with no project appear only in observeAll.
   */
  public override fun observeByProject(projectId: String): Flow<List<SavedCalculationEntity>> {
    val _sql: String = "SELECT * FROM saved_calculations WHERE projectId = ? ORDER BY createdAt DESC"
    return createFlow(__db, false, arrayOf("saved_calculations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The argument is bound before the first step; an unbound parameter would be read as NULL
        // and match no rows.
        _stmt.bindText(_argIndex, projectId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProjectId: Int = getColumnIndexOrThrow(_stmt, "projectId")
        val _columnIndexOfCalculatorType: Int = getColumnIndexOrThrow(_stmt, "calculatorType")
        val _columnIndexOfInputSnapshot: Int = getColumnIndexOrThrow(_stmt, "inputSnapshot")
        val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<SavedCalculationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SavedCalculationEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProjectId: String?
          if (_stmt.isNull(_columnIndexOfProjectId)) {
            _tmpProjectId = null
          } else {
            _tmpProjectId = _stmt.getText(_columnIndexOfProjectId)
          }
          val _tmpCalculatorType: String
          _tmpCalculatorType = _stmt.getText(_columnIndexOfCalculatorType)
          val _tmpInputSnapshot: String
          _tmpInputSnapshot = _stmt.getText(_columnIndexOfInputSnapshot)
          val _tmpPayload: String
          _tmpPayload = _stmt.getText(_columnIndexOfPayload)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item =
              SavedCalculationEntity(_tmpId,_tmpProjectId,_tmpCalculatorType,_tmpInputSnapshot,_tmpPayload,_tmpCreatedAt)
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
     * Returns an empty list because every stored column is plain text or a long and needs no
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
