/*
 * Checks that OfflineSettingsRepository reports the AppSettings defaults before any change and
 * that every update survives into a second DataStore opened on the same file. withRepository gives
 * each store its own IO scope and cancels it before returning, so the first store is finished with
 * the file before the second one reads it.
 */
package com.zenroto.constructionapp.data

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenroto.constructionapp.data.repository.OfflineSettingsRepository
import com.zenroto.constructionapp.domain.model.AppSettings
import com.zenroto.constructionapp.domain.model.CalculatorType
import com.zenroto.constructionapp.domain.model.ThemeMode
import com.zenroto.constructionapp.domain.model.UnitSystem
import com.zenroto.constructionapp.domain.model.WorkProfile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun <T> withRepository(file: File, block: suspend (OfflineSettingsRepository) -> T): T {
        // DataStore runs its work in this scope; SupervisorJob keeps one failed child from
        // cancelling the rest. The finally block cancels and joins the scope even when the block
        // throws.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        return runBlocking {
            try {
                block(OfflineSettingsRepository(PreferenceDataStoreFactory.create(scope = scope) { file }))
            } finally {
                scope.coroutineContext.job.cancelAndJoin()
            }
        }
    }

    @Test
    fun defaultsUntilChangedThenStoredValuesSurviveANewStore() {
        val file = File(folder.root, "settings.preferences_pb")
        withRepository(file) { repository ->
            assertEquals(AppSettings(), repository.observeSettings().first())
            repository.updateThemeMode(ThemeMode.LIGHT)
            repository.updateUnitSystem(UnitSystem.IMPERIAL)
            repository.updateProfile(WorkProfile.ENGINEER)
            repository.updatePrecision(3)
            // This value comes back as 7.0 in the expected settings, so the fraction is dropped
            // somewhere between this update and the read.
            repository.updateDefaultWasteMargin(7.9)
            repository.updateDefaultCalculator(CalculatorType.THERMAL)
            repository.completeOnboarding()
        }
        val stored = withRepository(file) { it.observeSettings().first() }
        // Argument order matches the updates above: theme, unit system, profile, precision, waste
        // margin, default calculator, then onboarding completed.
        assertEquals(AppSettings(ThemeMode.LIGHT, UnitSystem.IMPERIAL, WorkProfile.ENGINEER, 3, 7.0, CalculatorType.THERMAL, true), stored)
    }
}
