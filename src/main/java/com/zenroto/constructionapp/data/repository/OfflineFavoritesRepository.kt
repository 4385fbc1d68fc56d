/*
 * Serves locally stored favourite tools, mapping DAO entities to domain FavoriteTool values;
 * toggling reads the current list once, then deletes the tool if present or appends it otherwise.
 */
package com.zenroto.constructionapp.data.repository

import com.zenroto.constructionapp.data.local.FavoriteToolDao
import com.zenroto.constructionapp.data.local.FavoriteToolEntity
import com.zenroto.constructionapp.domain.model.FavoriteTool
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

@Singleton
class OfflineFavoritesRepository @Inject constructor(
    private val favoriteToolDao: FavoriteToolDao,
) : FavoritesRepository {
    override fun observeFavorites(): Flow<List<FavoriteTool>> = favoriteToolDao.observeFavorites().map { entities ->
        entities.map { entity -> FavoriteTool(entity.toolKey, entity.orderIndex) }
    }

    override suspend fun toggle(toolKey: String) {
        // Only the first emission is used, as a one-time snapshot; a flow that completes without
        // emitting gives an empty list.
        val current = favoriteToolDao.observeFavorites().firstOrNull().orEmpty()
        val existing = current.firstOrNull { it.toolKey == toolKey }
        if (existing == null) {
            // Appends after existing entries: with three favourites stored, the new one gets
            // orderIndex 3.
            favoriteToolDao.upsert(FavoriteToolEntity(toolKey = toolKey, orderIndex = current.size))
        } else {
            favoriteToolDao.delete(toolKey)
        }
    }
}
