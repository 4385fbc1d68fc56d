/*
 * Checks the two ways the app keeps things: saving a result and pinning calculators. Each test
 * starts on the dashboard, does its work in the hub and the calculator screens, then goes back to
 * read the Saved Results or Favorites list.
 */
package com.zenroto.constructionapp

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KeepResultsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aStandaloneResultIsSavedAndListedInSavedResults() {
        compose.enterApp()
        compose.click("Saved Results")
        // Checking the empty state first proves the entry found later comes from this test's save.
        compose.waitForText("No saved calculations yet.")
        Espresso.pressBack()
        compose.click("All calculators")
        compose.openFromHub("Slab Load Checker")
        compose.click("Calculate")
        compose.click("Save result")
        compose.waitForText("Result saved")
        // Three back presses go result → calculator → hub → dashboard.
        repeat(3) { Espresso.pressBack() }
        compose.click("Saved Results")
        compose.waitForText("Slab Load Checker")
        compose.waitForText("6.8 kPa")
        compose.waitForText("MODERATE")
        // A result saved without a project is labelled as standalone.
        compose.waitForText("Standalone result")
        compose.onAllNodes(hasText("No saved calculations yet.")).assertCountEquals(0)
    }

    @Test
    fun pinnedCalculatorsAreListedInPinOrderAndUnpinningRemovesOne() {
        compose.enterApp()
        compose.click("All calculators")
        compose.openFromHub("Rebar Estimator")
        compose.click("Pin to favorites")
        compose.waitForText("Unpin")
        compose.click("Back")
        compose.openFromHub("Beam Load Estimator")
        compose.click("Pin to favorites")
        compose.waitForText("Unpin")
        compose.click("Back")
        // The Back button went from calculator to hub; this system back goes from hub to
        // dashboard.
        Espresso.pressBack()
        compose.click("Favorites")
        val rebarTop = compose.waitForText("Rebar Estimator").fetchSemanticsNode().boundsInRoot.top
        val beamTop = compose.waitForText("Beam Load Estimator").fetchSemanticsNode().boundsInRoot.top
        // A smaller top means higher on screen, so the calculator pinned first must be listed
        // first.
        assertTrue(rebarTop < beamTop)
        compose.click("Rebar Estimator")
        compose.click("Unpin")
        compose.waitForText("Pin to favorites")
        compose.click("Back")
        compose.waitForText("Beam Load Estimator")
        // After unpinning and going back, the Favorites list must have dropped the rebar entry.
        compose.onAllNodes(hasText("Rebar Estimator")).assertCountEquals(0)
    }
}
