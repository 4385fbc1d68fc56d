// Stand-in for a part of the host: Robolectric has no native PDF writer, so its PdfDocument fails
// at startPage ("document is closed!"). This shadow, registered for every Robolectric run in
// src/test/resources/robolectric.properties, records the text drawn on each page and writes it as a
// small valid PDF (Helvetica text objects), so ExportManager's own code runs to its end.
package com.zenroto.constructionapp.stubs

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private class DrawnText(val text: String, val x: Float, val y: Float, val size: Float)

    /** A canvas that keeps the text drawn on it instead of rendering it. */
    private class TextCanvas(val info: PdfDocument.PageInfo) : Canvas() {
        val texts = mutableListOf<DrawnText>()

        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            texts += DrawnText(text, x, y, paint.textSize)
        }
    }

    private val pages = mutableListOf<TextCanvas>()
    private var closed = false

    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        check(!closed) { "document is closed!" }
        val constructor = PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(TextCanvas(pageInfo), pageInfo)
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        pages += page.canvas as TextCanvas
    }

    @Implementation
    fun writeTo(out: OutputStream) {
        check(!closed) { "document is closed!" }
        val objects = mutableListOf("<< /Type /Catalog /Pages 2 0 R >>", "", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>")
        val kids = mutableListOf<String>()
        pages.forEach { page ->
            val content = page.texts.joinToString("\n") {
                "BT /F1 ${it.size} Tf ${it.x} ${page.info.pageHeight - it.y} Td (${escape(it.text)}) Tj ET"
            }
            objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${page.info.pageWidth} ${page.info.pageHeight}] " +
                "/Resources << /Font << /F1 3 0 R >> >> /Contents ${objects.size + 2} 0 R >>"
            kids += "${objects.size} 0 R"
            val bytes = content.toByteArray(Charsets.ISO_8859_1)
            objects += "<< /Length ${bytes.size} >>\nstream\n$content\nendstream"
        }
        objects[1] = "<< /Type /Pages /Kids [${kids.joinToString(" ")}] /Count ${kids.size} >>"
        val pdf = ByteArrayOutputStream()
        fun write(text: String) = pdf.write(text.toByteArray(Charsets.ISO_8859_1))
        write("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            pdf.size().also { write("${index + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = pdf.size()
        write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { write("%010d 00000 n \n".format(it)) }
        write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        pdf.writeTo(out)
    }

    @Implementation
    fun close() {
        closed = true
    }

    private fun escape(text: String): String =
        text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
}
