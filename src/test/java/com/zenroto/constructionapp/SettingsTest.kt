/*
 * Tests that each setting changes what later screens show: units, precision, theme, waste margin,
 * default calculator, and the link to About. Each test opens Settings from the dashboard, taps
 * chips whose labels are enum names or formatted values, and goes back to check a calculator.
 */
package com.zenroto.constructionapp

import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun openSettings() {
        compose.enterApp()
        compose.click("Settings")
        compose.waitForText("Theme, units and default working preferences.")
    }

    /** Mean brightness of the screen, 0 (black) to 1 (white). */
    private fun brightness(): Float {
        val pixels = compose.onRoot().captureToImage().toPixelMap()
        var sum = 0f
        // Scans every pixel, so the cost grows with screen size; the theme test calls this
        // repeatedly while polling.
        for (x in 0 until pixels.width) for (y in 0 until pixels.height) {
            val c = pixels[x, y]
            // Each channel runs from 0 to 1, so each pixel adds its grey level, and dividing by
            // the pixel count gives the mean.
            sum += (c.red + c.green + c.blue) / 3f
        }
        return sum / (pixels.width * pixels.height)
    }

    @Test
    fun imperialUnitsShowOnTheBeamCalculator() {
        openSettings()
        // Unit chips are labelled with the enum names.
        compose.click("IMPERIAL")
        Espresso.pressBack()
        compose.click("All calculators")
        compose.openFromHub("Beam Load Estimator")
        compose.scrollTo("Span Length")
        compose.waitForText("ft")
        compose.scrollTo("lb/ft")
    }

    @Test
    fun precisionChangesHowTheResultIsShown() {
        openSettings()
        // This "3" chip is the decimal precision setting.
        compose.click("3")
        Espresso.pressBack()
        compose.click("All calculators")
        compose.openFromHub("Concrete Volume Calculator")
        compose.enter("Length", "1.23456")
        compose.enter("Width", "1")
        compose.enter("Height / Thickness", "1")
        compose.click("Calculate")
        // 1.23456 × 1 × 1 shown to 3 decimals rounds to 1.235.
        compose.waitForText("1.235 m³")
    }

    @Test
    fun theLightThemeReplacesTheDarkOne() {
        openSettings()
        assertTrue(brightness() < 0.35f)
        compose.click("LIGHT")
        // The new theme arrives through the state flow asynchronously, so this polls for up to 10
        // seconds instead of checking once.
        compose.waitUntil(10_000) { brightness() > 0.6f }
    }

    @Test
    fun wasteMarginAndDefaultCalculatorStartTheCalculators() {
        openSettings()
        // Sets the waste margin to 10% and the default calculator to Rebar Estimator.
        compose.click("10%")
        compose.click("Rebar Estimator")
        Espresso.pressBack()
        // On the dashboard, Open now leads to the default calculator that was just chosen.
        compose.click("Open")
        compose.waitForText("Rebar Estimator")
        Espresso.pressBack()
        compose.click("All calculators")
        compose.openFromHub("Concrete Volume Calculator")
        // The concrete calculator is expected to start with the 10% margin as 10.0.
        compose.scrollTo("10.0")
    }

    @Test
    fun aboutOpensFromSettings() {
        openSettings()
        compose.click("About Zenroto")
        compose.waitForText("Professional utility for construction planning support.")
        compose.scrollTo("Structural Disclaimer")
        compose.scrollTo("App language: English")
    }
}
