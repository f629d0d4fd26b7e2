package ru.nordetia.qrscanner

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.drawToBitmap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start here: boots MainActivity in Robolectric as a first start, continues past
 * onboarding, then starts it again; prints the text of each screen and saves it as a PNG under
 * target/. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = appComposeRule()

    @Test
    fun start() {
        val scenario = launchApp(onboardingDone = false)
        show(scenario, "1-first-start")
        compose.onNodeWithText("Continue").performClick()
        show(scenario, "2-after-continue")
        scenario.recreate()
        show(scenario, "3-later-start")
    }

    private fun show(scenario: androidx.test.core.app.ActivityScenario<MainActivity>, name: String) {
        compose.waitForIdle()
        val texts = compose.onAllNodes(isRoot().not().or(isRoot()), useUnmergedTree = true).fetchSemanticsNodes()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .map { it.text }
        println("== $name")
        texts.forEach { println("  $it") }
        scenario.onActivity { activity ->
            val file = File("target/start-$name.png")
            file.outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (screen saved to $file)")
        }
    }
}
