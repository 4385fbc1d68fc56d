/*
 * Robolectric UI tests that drive the real MainActivity. They get past onboarding, reach
 * calculators from the hub or the dashboard search, type inputs, and check the formatted results
 * and validation messages. Every step goes through helper extensions on the compose rule such as
 * enterApp, click, enter, scrollTo, waitForText and openFromHub. NATIVE graphics mode makes
 * Compose render for real under Robolectric.
 */
package com.zenroto.constructionapp

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zenroto.constructionapp.domain.calculator.CalculatorCatalog
import com.zenroto.constructionapp.domain.model.CalculatorType
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalculateTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun concreteFromTheHubShowsTheComputedVolumeOnTheResultScreen() {
        compose.enterApp()
        compose.click("All calculators")
        compose.waitForText("Calculators Hub")
        compose.scrollTo("CONCRETE").assertExists()
        compose.openFromHub("Concrete Volume Calculator")
        compose.enter("Length", "2")
        compose.enter("Width", "3")
        compose.enter("Height / Thickness", "0.5")
        compose.click("Stairs")
        compose.click("Calculate")
        // 2 × 3 × 0.5 gives the 1.5 m³ shown in the headline.
        compose.waitForText("1.5 m³")
        compose.scrollTo("Estimated concrete volume is 1.50 m³ before reserve.")
        compose.scrollTo("VOLUME WITH RESERVE")
        // The value with reserve is shown to two decimals, above the 1.50 m³ before reserve.
        compose.scrollTo("1.58 m³")
        compose.scrollTo("Visual Output")
        compose.scrollTo("Project")
    }

    @Test
    fun anEmptyRequiredFieldShowsItsMessageAndNoResult() {
        compose.enterApp()
        compose.click("All calculators")
        compose.openFromHub("Wall & Block Calculator")
        compose.enter("Wall Length", "")
        compose.enter("Wall Height", "-2")
        compose.click("Calculate")
        compose.scrollTo("Please enter wall length.")
        compose.scrollTo("Wall Height cannot be negative.")
        // With no "Save result" node anywhere, no result screen was reached.
        compose.onAllNodes(hasText("Save result")).assertCountEquals(0)
    }

    @Test
    fun dashboardSearchAndOpenReachCalculatorsAndInputsComeBackFromRecentUse() {
        compose.enterApp()
        compose.enter("Search tools", "roof")
        compose.click("Roof Slope & Area Calculator")
        compose.enter("Run", "4")
        compose.enter("Rise", "3")
        compose.click("Calculate")
        // atan(3 / 4) is 36.87 degrees.
        compose.waitForText("36.87 deg")
        compose.click("Back")
        // The calculator opens again with the inputs last calculated.
        compose.scrollTo("4")
        compose.scrollTo("3")
        // From the calculator, Back returns to the dashboard, where the search is cleared before
        // using Open.
        compose.click("Back")
        compose.enter("Search tools", "")
        compose.click("Open")
        // With an empty search, Open is expected to land on the Beam Load Estimator.
        compose.waitForText("Beam Load Estimator")
        // A preset fills its values in.
        compose.click("Steel Lintel")
        compose.click("Calculate")
        compose.waitForText("41.0 kN")
    }

    @Test
    fun everyCalculatorCalculatesFromItsStartValues() {
        compose.enterApp()
        compose.click("All calculators")
        // Visits every calculator type, opening each one by its catalog title. After each
        // calculation, two Backs go result → calculator → hub, confirmed by the hub's search
        // field.
        CalculatorType.entries.forEach { type ->
            val title = CalculatorCatalog.definition(type).title
            compose.openFromHub(title)
            compose.click("Calculate")
            // Thermal starts at 21 °C inside and -5 °C outside: 26 K times a U-value of 0.26.
            if (type == CalculatorType.THERMAL) compose.scrollTo("6.84")
            compose.scrollTo("Save result")
            repeat(2) { compose.click("Back") }
            compose.waitForText("Search calculators")
        }
    }
}
