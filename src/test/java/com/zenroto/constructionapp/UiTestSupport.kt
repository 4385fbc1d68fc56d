package com.zenroto.constructionapp

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement

/** Waits until a node shows [text]; Room and DataStore answer from their own threads. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false): SemanticsNodeInteraction {
    try {
        waitUntil(10_000) { onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println(onRoot(useUnmergedTree = true).printToString())
        throw e
    }
    return onAllNodes(hasText(text, substring)).onFirst()
}

/** Scrolls the screen's list to the node with [text], once the list holds it, and returns it. */
fun ComposeTestRule.scrollTo(text: String, substring: Boolean = false): SemanticsNodeInteraction {
    waitUntil(10_000) {
        onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() &&
            runCatching { onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text, substring)) }.isSuccess
    }
    return waitForText(text, substring)
}

fun ComposeTestRule.click(text: String) {
    scrollTo(text).performClick()
    waitForIdle()
}

/** Replaces the text of the field labelled [label]. */
fun ComposeTestRule.enter(label: String, value: String) {
    val field = hasText(label) and hasSetTextAction()
    if (onAllNodes(field).fetchSemanticsNodes().isEmpty()) {
        waitUntil(10_000) { onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        onAllNodes(hasScrollAction()).onFirst().performScrollToNode(field)
    }
    onNode(field).performTextReplacement(value)
    waitForIdle()
}

/** Passes the onboarding screen of a first launch. */
fun ComposeTestRule.enterApp() {
    click("Enter Zenroto")
    waitForText("Zenroto Dashboard")
}

/** On the calculators hub, opens a calculator found through the search field. */
fun ComposeTestRule.openFromHub(title: String) {
    enter("Search calculators", title)
    click("Open calculator")
    waitForText(title)
}
