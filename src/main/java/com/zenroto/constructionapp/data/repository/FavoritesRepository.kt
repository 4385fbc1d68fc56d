package com.zenroto.constructionapp.data.repository

import com.zenroto.constructionapp.domain.model.FavoriteTool
import kotlinx.coroutines.flow.Flow

/** Persistence for favorites. */
interface FavoritesRepository {
    /**
     * toggle returns nothing, so read the favorites it changes from this stream.
     */
    fun observeFavorites(): Flow<List<FavoriteTool>>

    /** Adds [toolKey] as a favorite, or removes it if it already is one. */
    suspend fun toggle(toolKey: String)
}
