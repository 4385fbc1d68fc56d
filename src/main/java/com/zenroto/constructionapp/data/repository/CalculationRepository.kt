/*
 * Declares persistence for calculation results and per-tool recent inputs. saveResult writes one
 * result, optionally without a project. The observe methods stream lists of saved results as
 * Flows, either all of them or those for one project. Recent inputs are read and written by tool
 * key, and reading one may return null.
 */
package com.zenroto.constructionapp.data.repository

import com.zenroto.constructionapp.domain.model.CalculationPayload
import com.zenroto.constructionapp.domain.model.CalculatorType
import com.zenroto.constructionapp.domain.model.RecentInput
import com.zenroto.constructionapp.domain.model.SavedCalculation
import kotlinx.coroutines.flow.Flow

/** Persistence for saved results and recent inputs. */
interface CalculationRepository {
    suspend fun saveResult(
        projectId: String?,
        calculatorType: CalculatorType,
        inputSnapshot: Map<String, String>,
        payload: CalculationPayload,
    ): String

    fun observeSavedResults(): Flow<List<SavedCalculation>>
    fun observeProjectResults(projectId: String): Flow<List<SavedCalculation>>

    suspend fun recentInput(toolKey: String): RecentInput?
    suspend fun saveRecentInput(toolKey: String, inputSnapshot: Map<String, String>)
}
