/*
 * Turns an optional project and its saved calculations into a plain-text summary or a one-page
 * PDF. exportProjectPdf draws a title, then each line that buildTextSummary produces. It writes
 * the document to a timestamped file in the cache directory and returns a FileProvider content URI
 * for that file. When project is null, generic titles are used.
 */
package com.zenroto.constructionapp.data.export

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.core.content.FileProvider
import com.zenroto.constructionapp.domain.model.Project
import com.zenroto.constructionapp.domain.model.SavedCalculation
import java.io.File

class ExportManager(
    private val context: Context,
) {
    fun exportProjectPdf(project: Project?, calculations: List<SavedCalculation>): Uri {
        val pdf = PdfDocument()
        // A4 page size in PostScript points
        val pageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create()
        val page = pdf.startPage(pageInfo)
        val canvas: Canvas = page.canvas
        val titlePaint = Paint().apply {
            textSize = 18f
            isFakeBoldText = true
        }
        val bodyPaint = Paint().apply {
            textSize = 11f
        }

        // y is the text baseline. The title sits at 40 and the body starts at 64, with each line
        // adding 16, so at most 47 body lines fit (64 + 46 × 16 = 800).
        var y = 40f
        canvas.drawText(project?.title ?: "Zenroto Project Summary", 40f, y, titlePaint)
        y += 24f

        val text = buildTextSummary(project, calculations)
        val lines = text.lines()
        // Lines past the bottom of the single page are dropped
        lines.forEach { line ->
            if (y > 800f) return@forEach
            canvas.drawText(line, 40f, y, bodyPaint)
            y += 16f
        }

        pdf.finishPage(page)
        val file = File(context.cacheDir, "zenroto-summary-${System.currentTimeMillis()}.pdf")
        try {
            file.outputStream().use { output ->
                pdf.writeTo(output)
            }
        } finally {
            // The finally block releases the PdfDocument even if writing the file throws. In that
            // case the exception still propagates and no URI is returned.
            pdf.close()
        }
        // The authority must match a FileProvider declared for this package, and the cache file
        // must lie under one of its configured paths. Otherwise getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file,
        )
    }

    fun buildTextSummary(project: Project?, calculations: List<SavedCalculation>): String =
        buildString {
            appendLine(project?.title ?: "Zenroto Summary")
            if (!project?.location.isNullOrBlank()) {
                appendLine("Location: ${project?.location}")
            }
            if (!project?.note.isNullOrBlank()) {
                appendLine("Notes: ${project?.note}")
            }
            appendLine()
            append(
                calculations.joinToString("\n\n") { result ->
                    buildString {
                        appendLine(result.payload.title)
                        appendLine("Primary Result: ${"%.2f".format(result.payload.primaryValue)} ${result.payload.primaryUnit}")
                        appendLine("Status: ${result.payload.status}")
                        appendLine(result.payload.summary)
                        result.payload.details.forEach { (key, value) ->
                            appendLine("$key: $value")
                        }
                    }
                },
            )
        }
}
