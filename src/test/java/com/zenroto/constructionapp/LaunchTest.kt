/*
 * Launches MainActivity twice in one test. Reaching the dashboard directly on the second launch
 * shows that the onboarding choice outlives the activity. It uses an empty compose rule because
 * ActivityScenario starts each activity itself.
 */
package com.zenroto.constructionapp

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun firstLaunchShowsOnboardingAndLaterLaunchesGoStraightToTheDashboard() {
        // use closes the first scenario, destroying its activity before the second launch.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Digital engineering dashboard for the field.").assertIsDisplayed()
            compose.click("Enter Zenroto")
            compose.waitForText("Zenroto Dashboard").assertIsDisplayed()
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Zenroto Dashboard").assertIsDisplayed()
            // Onboarding's button must be absent, not just off screen.
            compose.onAllNodes(hasText("Enter Zenroto")).assertCountEquals(0)
        }
    }
}
