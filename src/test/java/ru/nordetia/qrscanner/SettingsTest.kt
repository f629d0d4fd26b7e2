/*
 * Tests the settings screen in the running app. The switches and the search engine choice must
 * survive recreating the activity and be saved in the settings preferences. Choosing the dark
 * theme must darken the drawn window, and clearing history must delete stored rows after
 * confirmation. The feedback and about entries must start their intents. Each test enters through
 * openSettings, which launches the app with onboarding marked done and taps the Settings tab.
 */
package ru.nordetia.qrscanner

import android.content.Intent
import android.graphics.Color
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.view.drawToBitmap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ru.nordetia.qrscanner.core.model.domain.code.TextCode
import ru.nordetia.qrscanner.storage.database.DatabaseModule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @get:Rule
    val compose = appComposeRule()

    private fun openSettings() = launchApp().also { compose.onNodeWithText("Settings").performClick() }

    @Test
    fun switchesAndSearchEnginePersistAcrossARestart() {
        val scenario = openSettings()
        // Vibration is checked to start on; one press each turns it and Sound off.
        compose.onNodeWithText("Vibration").assertIsOn().performClick()
        compose.onNodeWithText("Sound").performClick()
        compose.onNodeWithText("Search engine").performClick()
        // Bing is picked and the dialog is left with Cancel, yet Bing is kept, so the choice is
        // saved when picked and not on confirming.
        compose.onNodeWithText("Bing").performClick()
        compose.onNodeWithText("Cancel").performClick()
        // Recreating the activity rebuilds the screen from the stored settings.
        scenario.recreate()
        compose.onNodeWithText("Vibration").assertIsOff()
        compose.onNodeWithText("Sound").assertIsOff()
        compose.onNodeWithText("Bing").assertExists()
        // The engine is stored under search_engine_key as its upper-case name.
        assertEquals("BING", appContext.getSharedPreferences("settings", 0).getString("search_engine_key", null))
    }

    @Test
    fun choosingDarkInTheThemeDialogTurnsTheAppDark() {
        val scenario = openSettings()
        compose.onNodeWithText("App theme").performClick()
        compose.onNodeWithText("Dark").performClick()
        compose.onNodeWithText("Done").performClick()
        compose.onNodeWithText("Dark").assertExists()
        scenario.onActivity { activity ->
            val bitmap = activity.window.decorView.drawToBitmap()
            // Samples the pixel at half the width and three quarters of the height and requires a
            // luminance below 0.2, that is, a dark background.
            assertTrue(Color.luminance(bitmap.getPixel(bitmap.width / 2, bitmap.height * 3 / 4)) < 0.2f)
        }
    }

    @Test
    fun confirmingClearHistoryEmptiesItAndSaysSo() {
        val (id) = storeCodes(TextCode("to be cleared"))
        openSettings()
        compose.onNodeWithText("Clear history").performScrollTo().performClick()
        // With the dialog open, the text matches more than one node, and the second match is
        // checked.
        compose.onAllNodesWithText("Delete all scanned codes")[1].assertExists()
        compose.onNodeWithText("OK").performClick()
        // The toast confirms the deletion, and afterwards the dialog's OK button is gone.
        compose.waitFor { ShadowToast.getTextOfLatestToast() == "History cleared" }
        compose.onNodeWithText("OK").assertDoesNotExist()
        // The row stored before the test must be gone from the database.
        assertNull(runBlocking { DatabaseModule.historyDao(DatabaseModule.historyDatabase(appContext)).getById(id) })
    }

    @Test
    fun feedbackAndAboutStartTheirIntents() {
        // Runs inside onActivity so that the started intents can be read in order from this
        // activity's shadow.
        openSettings().onActivity { activity ->
            compose.onNodeWithText("Send feedback").performScrollTo().performClick()
            val feedback = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, feedback.action)
            // The feedback mail goes to exactly one address.
            assertEquals("feedback@example.com", feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
            compose.onNodeWithText("About").performScrollTo().performClick()
            val about = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, about.action)
            assertEquals(activity.getString(R.string.about_url), about.dataString)
        }
    }
}
