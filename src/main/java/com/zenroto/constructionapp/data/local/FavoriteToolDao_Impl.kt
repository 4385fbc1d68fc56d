/*
 * Implements FavoriteToolDao directly on RoomDatabase connections. Writes go through
 * performSuspending, which runs the block on a writable connection inside a transaction. Reads go
 * through createFlow, which runs the query once and then again whenever a write invalidates
 * favorite_tools. The insert adapter holds the INSERT OR REPLACE statement that upsert binds to
 * each entity.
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
public class FavoriteToolDao_Impl(
  __db: RoomDatabase,
) : FavoriteToolDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFavoriteToolEntity: EntityInsertAdapter<FavoriteToolEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfFavoriteToolEntity = object : EntityInsertAdapter<FavoriteToolEntity>()
        {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `favorite_tools` (`toolKey`,`orderIndex`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FavoriteToolEntity) {
        statement.bindText(1, entity.toolKey)
        // orderIndex is stored as a SQLite integer and read back with toInt, so values written
        // from an Int come back unchanged.
        statement.bindLong(2, entity.orderIndex.toLong())
      }
    }
  }

  public override suspend fun upsert(entity: FavoriteToolEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFavoriteToolEntity.insert(_connection, entity)
  }

  public override fun observeFavorites(): Flow<List<FavoriteToolEntity>> {
    val _sql: String = "SELECT * FROM favorite_tools ORDER BY orderIndex ASC"
    return createFlow(__db, false, arrayOf("favorite_tools")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so a table missing toolKey or orderIndex throws here
        // instead of reading the wrong column.
        val _columnIndexOfToolKey: Int = getColumnIndexOrThrow(_stmt, "toolKey")
        val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "orderIndex")
        val _result: MutableList<FavoriteToolEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: FavoriteToolEntity
          val _tmpToolKey: String
          _tmpToolKey = _stmt.getText(_columnIndexOfToolKey)
          val _tmpOrderIndex: Int
          _tmpOrderIndex = _stmt.getLong(_columnIndexOfOrderIndex).toInt()
          _item = FavoriteToolEntity(_tmpToolKey,_tmpOrderIndex)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in finally, so a failing step or mapping does not leave it open
        // on the connection.
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(toolKey: String): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "DELETE FROM favorite_tools WHERE toolKey = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, toolKey)
      // One step executes the DELETE. If no row has that key, nothing changes and no error is
      // raised.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
