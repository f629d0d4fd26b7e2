/*
 * Drives the history screen through the launched app: the empty state, the order of stored
 * records, opening a record's details, and the in-app review request. The review steps are read
 * back from log lines tagged Analytics. A third test checks that a stored timestamp becomes a
 * local hour using the zone offset in force at that instant.
 */
package ru.nordetia.qrscanner

import androidx.compose.ui.test.onNodeWithText
import app.history.mapper.CodeInfoMapper
import history.HistoryCodeDb
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import ru.nordetia.qrscanner.core.model.domain.code.TextCode
import ru.nordetia.qrscanner.core.model.domain.code.UrlCode
import java.time.Instant
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryTest {
    @get:Rule
    val compose = appComposeRule()

    /**
     * Analytics events are observed through Robolectric's captured log for the Analytics tag, and
     * the checks below match substrings of these messages.
     */
    private fun analyticsEvents() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun emptyHistoryShowsTheEmptyStateAndNoReviewRequest() {
        launchApp()
        compose.onNodeWithText("History").performClick()
        compose.waitForText("No scans yet")
        // With nothing stored, no review is requested; the next test shows the request once
        // records exist.
        assertTrue(analyticsEvents().none { it.contains("in_app_review") })
    }

    @Test
    fun storedCodesShowNewestFirstAndOpenTheirDetails() {
        storeCodes(TextCode("older note"), UrlCode("Newer link", "https://example.com"))
        launchApp()
        compose.onNodeWithText("History").performClick()
        compose.waitForText("older note")
        // Compares the vertical positions of the two rows: the later stored record must sit higher
        // on screen.
        val older = compose.onNodeWithText("older note").fetchSemanticsNode().boundsInRoot.top
        val newer = compose.onNodeWithText("Newer link").fetchSemanticsNode().boundsInRoot.top
        assertTrue(newer < older)
        // The Play review calls here return at once, so the flow finishes without UI; the wait is
        // for its last event.
        compose.waitFor { analyticsEvents().any { it.contains("in_app_review_launch_complete") } }
        // Each message is cut to the text after "Event " up to the next space, giving the event
        // name; the three names must appear in this order.
        assertEquals(
            listOf("in_app_review_request_info", "in_app_review_launch", "in_app_review_launch_complete"),
            analyticsEvents().filter { it.contains("in_app_review") }.map { it.substringAfter("Event ").substringBefore(" ") },
        )

        compose.onNodeWithText("older note").performClick()
        compose.waitForText("Search the web")
        compose.onNodeWithText("older note").assertExists()
    }

    @Test
    fun eachRecordShowsItsTimeAtTheOffsetOfItsOwnDate() {
        val zone = TimeZone.getDefault()
        // The mapper reads the default zone, so it is set here and restored in finally to keep
        // later tests on the machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            fun hourOf(instant: String) = CodeInfoMapper()
                .toCodeInfo(HistoryCodeDb(1, "text", "note", Instant.parse(instant).epochSecond, null)).dateTime.hour
            // Winter time is +01:00 there, summer time +02:00, whatever the date today.
            assertEquals(13, hourOf("2024-01-15T12:00:00Z"))
            assertEquals(14, hourOf("2024-07-15T12:00:00Z"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
