package ru.nordetia.qrscanner

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import app.analytics.Analytics
import app.history.data.HistoryRepository
import app.history.mapper.CodeInfoMapper
import app.scanner.ContextHolder
import app.scanner.GalleryImageProcessor
import app.scanner.ParseScannedCode
import app.scanner.ScanEvent
import app.scanner.ScanSource
import app.scanner.ScannedCodeIndicator
import app.scanner.ScannerViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ru.nordetia.qrscanner.core.model.domain.code.Code
import ru.nordetia.qrscanner.storage.database.DatabaseModule
import settings.SettingsPreferences
import java.io.File
import javax.inject.Provider
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider

val appContext: Context get() = ApplicationProvider.getApplicationContext()

/**
 * Starts the app the way its launcher does; onboarding is already done unless asked otherwise.
 */
fun launchApp(onboardingDone: Boolean = true): ActivityScenario<MainActivity> {
    if (onboardingDone) {
        appContext.getSharedPreferences("onboarding_pref", 0).edit().putBoolean("is_onboarding_done", true).commit()
    }
    return ActivityScenario.launch(MainActivity::class.java).also { launched += it }
}

private val launched = mutableListOf<ActivityScenario<MainActivity>>()

/**
 * The tests' Compose rule. After each test it closes the activities the test started and runs the
 * main looper dry: Robolectric drops what is left queued there, and Compose's main dispatcher,
 * which all tests share, would then wait for it forever.
 */
fun appComposeRule(): ComposeTestRule = createEmptyComposeRule().let { rule ->
    object : ComposeTestRule by rule {
        override fun apply(base: Statement, description: Description): Statement = rule.apply(object : Statement() {
            override fun evaluate() = try {
                base.evaluate()
            } finally {
                launched.onEach { it.close() }.clear()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }, description)
    }
}

/**
 * Runs the main looper, as time passes, until the condition holds: background work posts its
 * results there.
 */
fun idleUntil(timeoutMillis: Long = 5_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "Condition not met in $timeoutMillis ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * idleUntil that also lets Compose recompose between the checks.
 */
fun ComposeTestRule.waitFor(condition: () -> Boolean) = idleUntil {
    waitForIdle()
    condition()
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitFor { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/**
 * The scanner view model as Hilt builds it, on the app's "history" database.
 */
fun scannerViewModel(): ScannerViewModel {
    val repository = HistoryRepository(DatabaseModule.historyDao(DatabaseModule.historyDatabase(appContext)), CodeInfoMapper())
    val preferences = SettingsPreferences(appContext)
    return ScannerViewModel(
        ContextHolder(appContext),
        Provider { repository },
        Provider { ScannedCodeIndicator(appContext, preferences) },
        Provider { GalleryImageProcessor(appContext) },
        Provider { Analytics(appContext) },
    )
}

/**
 * Saves the codes the way a scan does, returning their history ids.
 */
fun storeCodes(vararg codes: Code): List<Long> = runBlocking {
    val viewModel = scannerViewModel()
    codes.map { code ->
        coroutineScope {
            val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.scanEventFlow.first() }
            ParseScannedCode(viewModel, code, ScanSource.GALLERY)()
            (event.await() as ScanEvent.Parsed).id
        }
    }
}

/**
 * A PNG picture holding a QR code of the text, or a blank one for null.
 */
fun picture(text: String?): Uri {
    val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
    if (text != null) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        for (x in 0 until 300) for (y in 0 until 300) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
    }
    val file = File(appContext.cacheDir, "picture-${text.hashCode()}.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}
