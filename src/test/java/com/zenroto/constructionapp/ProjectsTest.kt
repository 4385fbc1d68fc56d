/*
 * Tests creating projects, attaching results and notes to them, and sharing a project as text or
 * PDF. Projects are made through the New dialog. projectWithResult saves a concrete result into
 * one project and leaves its details open. sharedIntent reads back the chooser the app started,
 * and the PDF is then read from the cache to check its text.
 */
package com.zenroto.constructionapp

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProjectsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Location and notes are typed only when given. It ends on the new project's details screen,
     * recognised by its notes section.
     */
    private fun createProject(name: String, location: String = "", notes: String = "") {
        compose.click("New")
        compose.waitForText("New Project")
        compose.enter("Project name", name)
        if (location.isNotEmpty()) compose.enter("Location", location)
        if (notes.isNotEmpty()) compose.enter("Notes", notes)
        compose.onNode(androidx.compose.ui.test.hasText("Create")).performClick()
        compose.waitForText("Smart Construction Notes")
    }

    /** A project with one concrete result saved to it, left open on its details screen. */
    private fun projectWithResult() {
        compose.enterApp()
        compose.click("Projects")
        createProject("North Depot", "Riga", "Steel frame hall")
        // Two back presses go details → projects list → dashboard.
        repeat(2) { Espresso.pressBack() }
        compose.click("All calculators")
        compose.openFromHub("Concrete Volume Calculator")
        compose.click("Calculate")
        // Choosing the project before saving attaches the result to it.
        compose.click("North Depot")
        compose.click("Save result")
        compose.waitForText("Result saved")
        // Three back presses go result → calculator → hub → dashboard.
        repeat(3) { Espresso.pressBack() }
        compose.click("Projects")
        // Only one project exists, so this single Open button is unambiguous.
        compose.click("Open project")
        compose.scrollTo("Concrete Volume Calculator")
    }

    /**
     * Each call takes the next activity the app started, so calls must follow the order of the
     * share actions. It fails unless that activity is a chooser, then returns the wrapped intent;
     * the !! fails the test if it is missing.
     */
    private fun sharedIntent(): Intent {
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun createdProjectsAreListed() {
        compose.enterApp()
        compose.click("Projects")
        compose.waitForText("No projects yet. Create one to group calculations, notes and exports.")
        createProject("North Depot", "Riga")
        compose.waitForText("No calculations saved to this project yet.")
        Espresso.pressBack()
        createProject("South Yard")
        Espresso.pressBack()
        compose.scrollTo("North Depot")
        compose.scrollTo("Riga")
        compose.scrollTo("South Yard")
        compose.scrollTo("METRIC")
    }

    @Test
    fun aNoteIsAttachedToTheLatestResultAndTaggedWithItsCategory() {
        projectWithResult()
        compose.click("Add note")
        compose.waitForText("Construction Note")
        compose.enter("Title", "Pour day")
        compose.enter("Body", "Pump booked for 7:00")
        compose.onNode(androidx.compose.ui.test.hasText("Save note")).performClick()
        compose.scrollTo("Pour day")
        compose.scrollTo("Pump booked for 7:00")
        compose.scrollTo("CONCRETE")
    }

    @Test
    fun theSummaryAndThePdfAreSharedWithTheProjectAndItsResult() {
        projectWithResult()
        compose.click("Share summary")
        val text = sharedIntent()
        assertEquals("text/plain", text.type)
        val summary = text.getStringExtra(Intent.EXTRA_TEXT)!!
        // The summary opens with name, location and notes lines, in that order.
        assertTrue(summary, summary.startsWith("North Depot\nLocation: Riga\nNotes: Steel frame hall\n"))
        // Concrete Volume at its start values gives 3.00 m³.
        assertTrue(summary, "Concrete Volume Calculator\nPrimary Result: 3.00 m³" in summary)

        compose.click("Export PDF")
        val pdf = sharedIntent()
        assertEquals("application/pdf", pdf.type)
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue(pdf.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        @Suppress("DEPRECATION")
        val uri = pdf.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.zenroto.constructionapp.fileprovider", uri.authority)
        assertEquals("exports", uri.pathSegments.first())
        // The file is looked up as cacheDir plus the URI's last segment. ISO_8859_1 maps each byte
        // to one char, so binary PDF content survives for substring checks.
        val bytes = java.io.File(compose.activity.cacheDir, uri.lastPathSegment!!).readBytes().toString(Charsets.ISO_8859_1)
        assertTrue(bytes.startsWith("%PDF-1.4"))
        // Tj is PDF's text-showing operator, so both names must appear as literal, uncompressed
        // strings.
        assertTrue(bytes, "(North Depot) Tj" in bytes && "(Concrete Volume Calculator) Tj" in bytes)
    }
}
