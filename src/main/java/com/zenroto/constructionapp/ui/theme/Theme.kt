/*
 * Defines the app's two Material 3 colour schemes and picks one in ZenrotoTheme from a single
 * flag. The dark scheme is built around the shared accent constants, while the light scheme uses
 * its own darker hues. ZenrotoApp passes a flag resolved from the stored theme mode, so the
 * default argument only applies to other callers.
 */
package com.zenroto.constructionapp.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Accent colours shared by the theme and the design-system drawings. */
val electricCyan = Color(0xFF00C8F0)
val signalOrange = Color(0xFFFF8A1F)
val slateBlue = Color(0xFF3A4E6E)
val softLime = Color(0xFF9BD83C)

/**
 * Uses the accents for primary, secondary and tertiary, and slateBlue for surfaceVariant. Any role
 * not listed keeps darkColorScheme's default.
 */
private val DarkColors = darkColorScheme(
    primary = electricCyan,
    onPrimary = Color(0xFF00202B),
    secondary = signalOrange,
    onSecondary = Color(0xFF2B1400),
    tertiary = softLime,
    background = Color(0xFF0B1320),
    onBackground = Color(0xFFE3EAF4),
    surface = Color(0xFF142033),
    onSurface = Color(0xFFE3EAF4),
    surfaceVariant = slateBlue,
    onSurfaceVariant = Color(0xFFB7C4D8),
    outline = Color(0xFF6F819E),
)

/**
 * Uses none of the accent constants. Any role not listed keeps lightColorScheme's default.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF006B85),
    onPrimary = Color.White,
    secondary = Color(0xFFA85400),
    onSecondary = Color.White,
    tertiary = Color(0xFF3F6A00),
    background = Color(0xFFF3F6FA),
    onBackground = Color(0xFF111A27),
    surface = Color.White,
    onSurface = Color(0xFF111A27),
    surfaceVariant = Color(0xFFDCE3EE),
    onSurfaceVariant = Color(0xFF404B5C),
    outline = Color(0xFF758195),
)

/** Dark or light scheme; callers pass the stored theme mode, and the system setting otherwise. */
@Composable
fun ZenrotoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Only the colour scheme is chosen here; typography and shapes stay at MaterialTheme defaults.
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}
