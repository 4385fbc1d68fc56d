/*
 * Stores calculator results and per-tool recent inputs through two DAOs, encoding input maps and
 * payloads as JSON strings on write and decoding them back on read. Saved results are streamed as
 * observed lists, and every emission goes through one shared conversion. Recent inputs are read
 * once per tool key. The single injected Json instance both encodes and decodes, so stored rows
 * must match its settings.
 */
package com.zenroto.constructionapp.data.repository

import com.zenroto.constructionapp.data.local.RecentInputDao
import com.zenroto.constructionapp.data.local.RecentInputEntity
import com.zenroto.constructionapp.data.local.SavedCalculationDao
import com.zenroto.constructionapp.data.local.SavedCalculationEntity
import com.zenroto.constructionapp.domain.model.CalculationPayload
import com.zenroto.constructionapp.domain.model.CalculatorType
import com.zenroto.constructionapp.domain.model.RecentInput
import com.zenroto.constructionapp.domain.model.SavedCalculation
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

@Singleton
class OfflineCalculationRepository @Inject constructor(
    private val savedCalculationDao: SavedCalculationDao,
    private val recentInputDao: RecentInputDao,
    private val json: Json
) : CalculationRepository {
    /**
     * Each new list the DAO emits is decoded again in full, so one undecodable row makes that
     * emission throw instead of being skipped.
     */
    override fun observeSavedResults(): Flow<List<SavedCalculation>> =
        savedCalculationDao.observeAll().map { items -> toSavedCalculations(items) }

    override fun observeProjectResults(projectId: String): Flow<List<SavedCalculation>> =
        savedCalculationDao.observeByProject(projectId).map { items -> toSavedCalculations(items) }

    override suspend fun saveResult(
        projectId: String?,
        calculatorType: CalculatorType,
        inputSnapshot: Map<String, String>,
        payload: CalculationPayload
    ): String {
        // A random UUID gives each call a fresh id, so saving identical inputs twice stores two
        // rows. The enum's name, not its ordinal, is stored.
        val entity = SavedCalculationEntity(
            id = UUID.randomUUID().toString(),
            projectId = projectId,
            calculatorType = calculatorType.name,
            inputSnapshot = json.encodeToString(stringMapSerializer, inputSnapshot),
            payload = json.encodeToString(CalculationPayload.serializer(), payload),
            createdAt = System.currentTimeMillis()
        )
        savedCalculationDao.upsert(entity)
        return entity.id
    }

    override suspend fun saveRecentInput(toolKey: String, inputSnapshot: Map<String, String>) {
        // updatedAt takes the wall-clock time, in epoch milliseconds, at the moment of saving.
        recentInputDao.upsert(
            RecentInputEntity(
                toolKey = toolKey,
                inputSnapshot = json.encodeToString(stringMapSerializer, inputSnapshot),
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    /**
     * Returns null when the DAO finds no row for the key.
     */
    override suspend fun recentInput(toolKey: String): RecentInput? =
        recentInputDao.get(toolKey)?.let {
            RecentInput(
                toolKey = it.toolKey,
                inputSnapshot = json.decodeFromString(stringMapSerializer, it.inputSnapshot),
                updatedAt = it.updatedAt
            )
        }

    /**
     * enumValueOf throws IllegalArgumentException if a stored type name no longer matches any
     * CalculatorType constant, for example after a constant is renamed.
     */
    private fun toSavedCalculations(items: List<SavedCalculationEntity>): List<SavedCalculation> = items.map {
        SavedCalculation(
            id = it.id,
            projectId = it.projectId,
            calculatorType = enumValueOf<CalculatorType>(it.calculatorType),
            inputSnapshot = json.decodeFromString(stringMapSerializer, it.inputSnapshot),
            payload = json.decodeFromString(CalculationPayload.serializer(), it.payload),
            createdAt = it.createdAt
        )
    }
}
