package com.zenroto.constructionapp.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ZenrotoDatabase_Impl : ZenrotoDatabase() {
  private val _projectDao: Lazy<ProjectDao> = lazy {
    ProjectDao_Impl(this)
  }

  private val _savedCalculationDao: Lazy<SavedCalculationDao> = lazy {
    SavedCalculationDao_Impl(this)
  }

  private val _favoriteToolDao: Lazy<FavoriteToolDao> = lazy {
    FavoriteToolDao_Impl(this)
  }

  private val _projectNoteDao: Lazy<ProjectNoteDao> = lazy {
    ProjectNoteDao_Impl(this)
  }

  private val _recentInputDao: Lazy<RecentInputDao> = lazy {
    RecentInputDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "093bc1619bb4dc3116b23a48ecc19330", "764f3ce0eca8e841f2b8b204441f2e63") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `projects` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `location` TEXT NOT NULL, `note` TEXT NOT NULL, `unitSystem` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `saved_calculations` (`id` TEXT NOT NULL, `projectId` TEXT, `calculatorType` TEXT NOT NULL, `inputSnapshot` TEXT NOT NULL, `payload` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_tools` (`toolKey` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`toolKey`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `project_notes` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `tags` TEXT NOT NULL, `attachedResultId` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recent_inputs` (`toolKey` TEXT NOT NULL, `inputSnapshot` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`toolKey`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '093bc1619bb4dc3116b23a48ecc19330')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `projects`")
        connection.execSQL("DROP TABLE IF EXISTS `saved_calculations`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_tools`")
        connection.execSQL("DROP TABLE IF EXISTS `project_notes`")
        connection.execSQL("DROP TABLE IF EXISTS `recent_inputs`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsProjects: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProjects.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("location", TableInfo.Column("location", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("note", TableInfo.Column("note", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("unitSystem", TableInfo.Column("unitSystem", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProjects.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProjects: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProjects: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProjects: TableInfo = TableInfo("projects", _columnsProjects, _foreignKeysProjects,
            _indicesProjects)
        val _existingProjects: TableInfo = TableInfo.read(connection, "projects")
        if (!_infoProjects.equals(_existingProjects)) {
          return ValidationResult(false, """
              |projects(com.zenroto.constructionapp.data.local.ProjectEntity).
              | Expected:
              |""".trimMargin() + _infoProjects + """
              |
              | Found:
              |""".trimMargin() + _existingProjects)
        }
        val _columnsSavedCalculations: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSavedCalculations.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedCalculations.put("projectId", TableInfo.Column("projectId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedCalculations.put("calculatorType", TableInfo.Column("calculatorType", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedCalculations.put("inputSnapshot", TableInfo.Column("inputSnapshot", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedCalculations.put("payload", TableInfo.Column("payload", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedCalculations.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSavedCalculations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSavedCalculations: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSavedCalculations: TableInfo = TableInfo("saved_calculations",
            _columnsSavedCalculations, _foreignKeysSavedCalculations, _indicesSavedCalculations)
        val _existingSavedCalculations: TableInfo = TableInfo.read(connection,
            "saved_calculations")
        if (!_infoSavedCalculations.equals(_existingSavedCalculations)) {
          return ValidationResult(false, """
              |saved_calculations(com.zenroto.constructionapp.data.local.SavedCalculationEntity).
              | Expected:
              |""".trimMargin() + _infoSavedCalculations + """
              |
              | Found:
              |""".trimMargin() + _existingSavedCalculations)
        }
        val _columnsFavoriteTools: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFavoriteTools.put("toolKey", TableInfo.Column("toolKey", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavoriteTools.put("orderIndex", TableInfo.Column("orderIndex", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavoriteTools: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFavoriteTools: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavoriteTools: TableInfo = TableInfo("favorite_tools", _columnsFavoriteTools,
            _foreignKeysFavoriteTools, _indicesFavoriteTools)
        val _existingFavoriteTools: TableInfo = TableInfo.read(connection, "favorite_tools")
        if (!_infoFavoriteTools.equals(_existingFavoriteTools)) {
          return ValidationResult(false, """
              |favorite_tools(com.zenroto.constructionapp.data.local.FavoriteToolEntity).
              | Expected:
              |""".trimMargin() + _infoFavoriteTools + """
              |
              | Found:
              |""".trimMargin() + _existingFavoriteTools)
        }
        val _columnsProjectNotes: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsProjectNotes.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectNotes.put("projectId", TableInfo.Column("projectId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectNotes.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectNotes.put("body", TableInfo.Column("body", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectNotes.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectNotes.put("attachedResultId", TableInfo.Column("attachedResultId", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProjectNotes.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysProjectNotes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProjectNotes: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProjectNotes: TableInfo = TableInfo("project_notes", _columnsProjectNotes,
            _foreignKeysProjectNotes, _indicesProjectNotes)
        val _existingProjectNotes: TableInfo = TableInfo.read(connection, "project_notes")
        if (!_infoProjectNotes.equals(_existingProjectNotes)) {
          return ValidationResult(false, """
              |project_notes(com.zenroto.constructionapp.data.local.ProjectNoteEntity).
              | Expected:
              |""".trimMargin() + _infoProjectNotes + """
              |
              | Found:
              |""".trimMargin() + _existingProjectNotes)
        }
        val _columnsRecentInputs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecentInputs.put("toolKey", TableInfo.Column("toolKey", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentInputs.put("inputSnapshot", TableInfo.Column("inputSnapshot", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentInputs.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentInputs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecentInputs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecentInputs: TableInfo = TableInfo("recent_inputs", _columnsRecentInputs,
            _foreignKeysRecentInputs, _indicesRecentInputs)
        val _existingRecentInputs: TableInfo = TableInfo.read(connection, "recent_inputs")
        if (!_infoRecentInputs.equals(_existingRecentInputs)) {
          return ValidationResult(false, """
              |recent_inputs(com.zenroto.constructionapp.data.local.RecentInputEntity).
              | Expected:
              |""".trimMargin() + _infoRecentInputs + """
              |
              | Found:
              |""".trimMargin() + _existingRecentInputs)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "projects", "saved_calculations",
        "favorite_tools", "project_notes", "recent_inputs")
  }

  public override fun clearAllTables() {
    super.performClear(false, "projects", "saved_calculations", "favorite_tools", "project_notes",
        "recent_inputs")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ProjectDao::class, ProjectDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SavedCalculationDao::class,
        SavedCalculationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FavoriteToolDao::class, FavoriteToolDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProjectNoteDao::class, ProjectNoteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecentInputDao::class, RecentInputDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun projectDao(): ProjectDao = _projectDao.value

  public override fun savedCalculationDao(): SavedCalculationDao = _savedCalculationDao.value

  public override fun favoriteToolDao(): FavoriteToolDao = _favoriteToolDao.value

  public override fun projectNoteDao(): ProjectNoteDao = _projectNoteDao.value

  public override fun recentInputDao(): RecentInputDao = _recentInputDao.value
}
