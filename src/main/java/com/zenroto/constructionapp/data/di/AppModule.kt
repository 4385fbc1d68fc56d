/*
 * Supplies app-wide dependencies to Hilt: one Room database stored in zenroto.db, its DAOs, a
 * shared Json configuration, a Preferences DataStore file, the export manager, and bindings from
 * each repository interface to its offline implementation. Singleton providers run once per
 * application. The DAO providers are unscoped, so each injection asks the singleton database for
 * its DAO again. Hilt builds the repository implementations through their own injectable
 * constructors.
 */
package com.zenroto.constructionapp.data.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import com.zenroto.constructionapp.data.export.ExportManager
import com.zenroto.constructionapp.data.local.FavoriteToolDao
import com.zenroto.constructionapp.data.local.ZenrotoDatabase
import com.zenroto.constructionapp.data.local.ProjectDao
import com.zenroto.constructionapp.data.local.ProjectNoteDao
import com.zenroto.constructionapp.data.local.RecentInputDao
import com.zenroto.constructionapp.data.local.SavedCalculationDao
import com.zenroto.constructionapp.data.repository.CalculationRepository
import com.zenroto.constructionapp.data.repository.FavoritesRepository
import com.zenroto.constructionapp.data.repository.OfflineCalculationRepository
import com.zenroto.constructionapp.data.repository.OfflineFavoritesRepository
import com.zenroto.constructionapp.data.repository.OfflineProjectRepository
import com.zenroto.constructionapp.data.repository.OfflineSettingsRepository
import com.zenroto.constructionapp.data.repository.ProjectRepository
import com.zenroto.constructionapp.data.repository.SettingsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * fallbackToDestructiveMigration means that if the schema version changes and no matching
     * migration exists, Room drops and recreates the tables, and all stored projects and
     * calculations are lost.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): ZenrotoDatabase =
        Room.databaseBuilder(context, ZenrotoDatabase::class.java, "zenroto.db")
            .fallbackToDestructiveMigration()
            .build()

    @Provides fun provideProjectDao(database: ZenrotoDatabase): ProjectDao = database.projectDao()
    @Provides fun provideSavedCalculationDao(database: ZenrotoDatabase): SavedCalculationDao = database.savedCalculationDao()
    @Provides fun provideFavoriteToolDao(database: ZenrotoDatabase): FavoriteToolDao = database.favoriteToolDao()
    @Provides fun provideProjectNoteDao(database: ZenrotoDatabase): ProjectNoteDao = database.projectNoteDao()
    @Provides fun provideRecentInputDao(database: ZenrotoDatabase): RecentInputDao = database.recentInputDao()

    @Provides
    @Singleton
    fun provideJson(): Json = Json {
        // Decoding skips keys that the current classes do not declare instead of throwing, so
        // payloads with extra fields still load.
        ignoreUnknownKeys = true
        prettyPrint = false
    }

    /**
     * DataStore allows only one active instance per file, so this provider must stay a singleton.
     * The file sits directly in the app's private files directory.
     */
    @Provides
    @Singleton
    fun providePreferencesStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create {
            context.filesDir.resolve("zenroto.preferences_pb")
        }

    /**
     * Each repository interface is bound to its offline implementation, so callers depend only on
     * the interface.
     */
    @Provides @Singleton
    fun provideProjectRepository(impl: OfflineProjectRepository): ProjectRepository = impl

    @Provides @Singleton
    fun provideCalculationRepository(impl: OfflineCalculationRepository): CalculationRepository = impl

    @Provides @Singleton
    fun provideFavoritesRepository(impl: OfflineFavoritesRepository): FavoritesRepository = impl

    @Provides @Singleton
    fun provideSettingsRepository(impl: OfflineSettingsRepository): SettingsRepository = impl

    @Provides @Singleton
    fun provideExportManager(@ApplicationContext context: Context): ExportManager = ExportManager(context)
}
