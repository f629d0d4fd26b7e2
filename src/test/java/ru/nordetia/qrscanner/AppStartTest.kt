/*
 * Robolectric tests of app start. They cover the onboarding gate and its persistence across
 * activity recreation, and the privacy link intent. A third test checks that a stored dark theme
 * changes real rendered pixels.
 */
package ru.nordetia.qrscanner

import android.content.Intent
import android.graphics.Color
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.drawToBitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val compose = appComposeRule()

    @Test
    fun firstStartShowsOnboardingUntilContinued() {
        // The whole flow runs in one onActivity block, so the recreate at its end happens after
        // all checks on the first instance.
        launchApp(onboardingDone = false).onActivity { activity ->
            compose.onNodeWithText("Scan QR codes and barcodes").assertExists()
            compose.onNodeWithText("Continue").performClick()
            compose.onNodeWithText("Scanner").assertExists()
            compose.onNodeWithText("History").assertExists()
            // Completion must be saved to preferences, not just held in composition state.
            assertTrue(appContext.getSharedPreferences("onboarding_pref", 0).getBoolean("is_onboarding_done", false))
            // The analytics event is checked through the logcat lines that Robolectric records
            // under the Analytics tag.
            assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.contains("onboarding_complete") })
            // A new activity reads onboarding state again, so the checks below prove the flag
            // survives recreation.
            activity.recreate()
        }
        compose.onNodeWithText("Scan QR codes and barcodes").assertDoesNotExist()
        compose.onNodeWithText("Settings").assertExists()
    }

    @Test
    fun privacyLinkOpensTheBrowser() {
        launchApp(onboardingDone = false).onActivity { activity ->
            compose.onNodeWithText("privacy policy", substring = true).performClick()
            // Robolectric records started activities instead of launching them, so the intent can
            // be inspected here.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent?.action)
        }
    }

    @Test
    fun storedDarkThemeModeMakesTheAppDark() {
        // commit is synchronous, so the mode is stored before the app reads it at launch.
        appContext.getSharedPreferences("settings", 0).edit().putString("theme_mode", "DARK").commit()
        launchApp().onActivity { activity ->
            compose.waitForIdle()
            val bitmap = activity.window.decorView.drawToBitmap()
            // Samples the center column one eighth down, for example (540, 240) on a 1080 by 1920
            // bitmap. Dark backgrounds give a luminance under 0.2.
            assertTrue(Color.luminance(bitmap.getPixel(bitmap.width / 2, bitmap.height / 8)) < 0.2f)
        }
    }
}
