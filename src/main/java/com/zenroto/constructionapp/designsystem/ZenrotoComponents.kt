/*
 * Shared Compose building blocks for the app's screens: a grid-lined gradient backdrop, a
 * translucent bordered card, metric and status displays, a text field with a unit hint, a canvas
 * diagram, a two-button action row and a section heading. MetricCard and DiagramCard both render
 * inside GlassCard, so changing its shape, border or width changes them too. DiagramCard takes a
 * DiagramType and a map of named doubles and draws a sketch for that type, using defaults when a
 * key is absent. No state is held here; every value comes from parameters or the Material theme.
 */
package com.zenroto.constructionapp.designsystem

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenroto.constructionapp.domain.model.DiagramType
import com.zenroto.constructionapp.domain.model.StatusLevel
import com.zenroto.constructionapp.ui.theme.electricCyan
import com.zenroto.constructionapp.ui.theme.signalOrange
import com.zenroto.constructionapp.ui.theme.slateBlue
import com.zenroto.constructionapp.ui.theme.softLime

@Composable
fun TechnicalGridBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The colour is resolved here because MaterialTheme can only be read in composable scope, not
    // inside the Canvas draw lambda.
    val gridColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.18f)
    Box(
        modifier = modifier
            .background(
                Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colorScheme.background,
                        MaterialTheme.colorScheme.surface,
                    ),
                ),
            ),
    ) {
        // The grid is drawn before content(), so it sits beneath the children. The 48dp step
        // becomes pixels at the current density. Lines run while the position is below the edge:
        // on a 100px-wide canvas at density 1, vertical lines fall at 0, 48 and 96, with none on
        // the right edge.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val step = 48.dp.toPx()
            var x = 0f
            while (x < size.width) {
                drawLine(gridColor, Offset(x, 0f), Offset(x, size.height), strokeWidth = 1f)
                x += step
            }
            var y = 0f
            while (y < size.height) {
                drawLine(gridColor, Offset(0f, y), Offset(size.width, y), strokeWidth = 1f)
                y += step
            }
        }
        // Children share the Box with the Canvas and are drawn on top of it.
        content()
    }
}

@Composable
fun GlassCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    content: @Composable () -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so every card spans the available width
    // whatever the caller passes.
    ElevatedCard(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 4.dp),
    ) {
        // The border uses the same 24dp radius as the card shape so it follows the card outline.
        // Padding comes after the border, so content is inset inside it.
        Box(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.outline.copy(alpha = 0.35f),
                    shape = RoundedCornerShape(24.dp),
                )
                .padding(contentPadding),
        ) {
            content()
        }
    }
}

@Composable
fun MetricCard(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    GlassCard(modifier = modifier) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = label.uppercase(),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                text = value,
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

@Composable
fun StatusBadge(status: StatusLevel, modifier: Modifier = Modifier) {
    // GOOD and LOW share the lime colour, and HIGH and WARNING share the red one. The pill fill is
    // that colour at 16% alpha, and the text uses it at full strength.
    val color = when (status) {
        StatusLevel.GOOD, StatusLevel.LOW -> softLime
        StatusLevel.MODERATE -> signalOrange
        StatusLevel.HIGH, StatusLevel.WARNING -> Color(0xFFFF6471)
    }
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(999.dp),
        color = color.copy(alpha = 0.16f),
        contentColor = color,
    ) {
        // Underscores in the enum name become spaces for display.
        Text(
            text = status.name.replace('_', ' '),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

@Composable
fun UnitTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    unit: String,
    modifier: Modifier = Modifier,
) {
    // The field holds no state; the caller owns value and must feed onValueChange back in. A blank
    // unit shows no supporting text.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        supportingText = { if (unit.isNotBlank()) Text(unit) },
        singleLine = true,
        shape = RoundedCornerShape(18.dp),
    )
}

@Composable
fun DiagramCard(
    diagramType: DiagramType,
    values: Map<String, Double>,
    modifier: Modifier = Modifier,
) {
    // Resolved outside the Canvas for the same theme-access reason; only the NONE branch uses it.
    val grid = MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)
    GlassCard(modifier = modifier) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Visual Output", style = MaterialTheme.typography.titleMedium)
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp),
            ) {
                when (diagramType) {
                    DiagramType.BEAM -> {
                        // The beam runs from 10% to 90% of the width at 70% height. The white
                        // supports hang 22px below it at 15% and 85%.
                        val y = size.height * 0.7f
                        drawLine(electricCyan, Offset(size.width * 0.1f, y), Offset(size.width * 0.9f, y), strokeWidth = 8f, cap = StrokeCap.Round)
                        drawLine(Color.White, Offset(size.width * 0.15f, y), Offset(size.width * 0.15f, y + 22f), strokeWidth = 4f)
                        drawLine(Color.White, Offset(size.width * 0.85f, y), Offset(size.width * 0.85f, y + 22f), strokeWidth = 4f)
                        // "load" is used directly as extra arrow length in pixels, capped at 80.
                        // With load 30, each arrow runs from y-42 to y-6. The five arrows sit at
                        // 20%, 35%, 50%, 65% and 80% of the width.
                        val load = (values["load"] ?: 0.0).toFloat().coerceAtMost(80f)
                        repeat(5) { index ->
                            val x = size.width * (0.2f + index * 0.15f)
                            drawLine(signalOrange, Offset(x, y - 12f - load), Offset(x, y - 6f), strokeWidth = 6f, cap = StrokeCap.Round)
                        }
                    }
                    DiagramType.BAR -> {
                        // Utilization defaults to 0.5 and is clamped to 0..1.4. The fill width is
                        // capped at 1, so 1.2 draws a full-width orange bar. A value of 0.4 draws
                        // 40% in lime, and orange starts at 0.65.
                        val utilization = (values["utilization"] ?: 0.5).toFloat().coerceIn(0f, 1.4f)
                        drawRoundRect(
                            color = slateBlue.copy(alpha = 0.6f),
                            topLeft = Offset(0f, size.height * 0.4f),
                            size = Size(size.width, size.height * 0.18f),
                            cornerRadius = CornerRadius(18f),
                        )
                        drawRoundRect(
                            color = if (utilization < 0.65f) softLime else signalOrange,
                            topLeft = Offset(0f, size.height * 0.4f),
                            size = Size(size.width * utilization.coerceAtMost(1f), size.height * 0.18f),
                            cornerRadius = CornerRadius(18f),
                        )
                    }
                    DiagramType.BREAKDOWN -> {
                        // Only the first two map values are used, in the map's iteration order and
                        // regardless of their keys. The defaults are 1.0 and 0.5.
                        val parts = listOf(
                            (values.values.firstOrNull() ?: 1.0).toFloat(),
                            (values.values.drop(1).firstOrNull() ?: 0.5).toFloat(),
                        )
                        // The 0.1 floor keeps the division below from hitting zero. Parts 3 and 1
                        // give first = 0.75. Cyan then sweeps 270° from 120°, and orange sweeps
                        // the remaining 90°. Both arcs fill the whole canvas, so on a wide canvas
                        // they form an ellipse.
                        val total = parts.sum().coerceAtLeast(0.1f)
                        val first = parts[0] / total
                        drawArc(electricCyan, startAngle = 120f, sweepAngle = 360f * first, useCenter = true)
                        drawArc(signalOrange, startAngle = 120f + 360f * first, sweepAngle = 360f * (1f - first), useCenter = true)
                    }
                    DiagramType.SLOPE -> {
                        // The floors keep the scale division finite. Scale is the smaller of the
                        // two fits, so the slope keeps its true proportions. On a 400x140 canvas
                        // with run 4 and rise 1: scale = min(260/4, 84/1) = 65, and the end point
                        // is 260px right of the start and 65px above it.
                        val run = (values["run"] ?: 1.0).toFloat().coerceAtLeast(0.2f)
                        val rise = (values["rise"] ?: 0.5).toFloat().coerceAtLeast(0.05f)
                        val scale = minOf(size.width * 0.65f / run, size.height * 0.6f / rise)
                        val start = Offset(size.width * 0.18f, size.height * 0.82f)
                        val end = Offset(start.x + run * scale, start.y - rise * scale)
                        drawLine(electricCyan, start, end, strokeWidth = 8f, cap = StrokeCap.Round)
                        // This line and the next draw the horizontal and vertical legs, closing a
                        // right triangle under the slope line.
                        drawLine(Color.White, start, Offset(end.x, start.y), strokeWidth = 4f)
                        drawLine(Color.White, Offset(end.x, start.y), end, strokeWidth = 4f)
                    }
                    DiagramType.THERMAL -> {
                        // Each value gets a share of the width equal to its part of the sum, and
                        // the sum is floored at 0.1. Values 2, 1, 1 give segments of 50%, 25% and
                        // 25%, laid end to end through offsetX. Entries after the third fall back
                        // to cyan.
                        val total = values.values.sum().toFloat().coerceAtLeast(0.1f)
                        var offsetX = 0f
                        val colors = listOf(signalOrange, electricCyan, softLime)
                        values.values.forEachIndexed { index, value ->
                            val width = size.width * (value.toFloat() / total)
                            drawRoundRect(
                                color = colors.getOrElse(index) { electricCyan }.copy(alpha = 0.85f),
                                topLeft = Offset(offsetX, size.height * 0.22f),
                                size = Size(width, size.height * 0.56f),
                                cornerRadius = CornerRadius(12f),
                            )
                            offsetX += width
                        }
                    }
                    // With no diagram, only a faint rounded panel fills the canvas.
                    DiagramType.NONE -> {
                        drawRoundRect(
                            color = grid,
                            topLeft = Offset.Zero,
                            size = size,
                            cornerRadius = CornerRadius(20f),
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun StickyActionBar(
    primaryText: String,
    secondaryText: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both buttons have weight 1, so they split the row equally. The secondary action is on the
    // left and the primary on the right.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        FilledTonalButton(
            onClick = onSecondaryClick,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(18.dp),
        ) {
            Text(secondaryText)
        }
        Button(
            onClick = onPrimaryClick,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(18.dp),
        ) {
            Text(primaryText)
        }
    }
}

@Composable
fun SectionHeader(title: String, subtitle: String? = null) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        // With a null subtitle only the title is shown, and no spacing is added below it.
        subtitle?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
