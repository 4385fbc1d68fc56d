/*
 * Reads and writes recent_inputs rows through Room, one row per toolKey. upsert binds the three
 * fields into an INSERT OR REPLACE inside a write transaction. get runs a read-only SELECT and
 * maps the first row to an entity, or returns null when there is no row.
 */
package com.zenroto.constructionapp.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class RecentInputDao_Impl(
  private val db: RoomDatabase,
) : RecentInputDao {
  /**
   * Since toolKey is the primary key, saving a snapshot for a tool that already has one overwrites
   * it, so there is at most one row per tool.
   */
  private val insertAdapterOfRecentInputEntity: EntityInsertAdapter<RecentInputEntity> = object :
      EntityInsertAdapter<RecentInputEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `recent_inputs` (`toolKey`,`inputSnapshot`,`updatedAt`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RecentInputEntity) {
      statement.bindText(1, entity.toolKey)
      statement.bindText(2, entity.inputSnapshot)
      statement.bindLong(3, entity.updatedAt)
    }
  }

  public override suspend fun upsert(entity: RecentInputEntity): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfRecentInputEntity.insert(_connection, entity)
  }

  public override suspend fun `get`(toolKey: String): RecentInputEntity? {
    val _sql: String = "SELECT * FROM recent_inputs WHERE toolKey = ? LIMIT 1"
    // The flags ask for a read-only connection without a transaction, since this runs a single
    // SELECT.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, toolKey)
        val _columnIndexOfToolKey: Int = getColumnIndexOrThrow(_stmt, "toolKey")
        val _columnIndexOfInputSnapshot: Int = getColumnIndexOrThrow(_stmt, "inputSnapshot")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: RecentInputEntity?
        if (_stmt.step()) {
          val _tmpToolKey: String
          _tmpToolKey = _stmt.getText(_columnIndexOfToolKey)
          val _tmpInputSnapshot: String
          _tmpInputSnapshot = _stmt.getText(_columnIndexOfInputSnapshot)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = RecentInputEntity(_tmpToolKey,_tmpInputSnapshot,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
