/*
 * End-to-end tests of the details screen for four code types. Each stores its codes, opens them
 * through the History tab and checks the visible fields, then the intents and clipboard text the
 * buttons produce, read back through Robolectric shadows. The text test also covers the stored
 * search engine and deletion, checked against the database itself.
 */
package ru.nordetia.qrscanner

import ads.nativebanner.NativeBannerLoader
import ads.nativebanner.NativeBannerState
import android.content.ClipboardManager
import android.content.Intent
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.nordetia.qrscanner.core.model.domain.code.Code
import ru.nordetia.qrscanner.core.model.domain.code.ContactInfoCode
import ru.nordetia.qrscanner.core.model.domain.code.EmailCode
import ru.nordetia.qrscanner.core.model.domain.code.PhoneCode
import ru.nordetia.qrscanner.core.model.domain.code.TextCode
import ru.nordetia.qrscanner.core.model.domain.code.UrlCode
import ru.nordetia.qrscanner.core.model.domain.code.WifiCode
import ru.nordetia.qrscanner.storage.database.DatabaseModule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CodeDetailsTest {
    @get:Rule
    val compose = appComposeRule()

    /**
     * Stores the code and opens its details from the history list.
     */
    private fun openDetails(historyTitle: String, vararg codes: Code): ActivityScenario<MainActivity> {
        // Codes are stored before launch, so the history list already contains them when it first
        // loads.
        storeCodes(*codes)
        val scenario = launchApp()
        compose.onNodeWithText("History").performClick()
        // The history list loads asynchronously, so the title is awaited before it is tapped.
        compose.waitForText(historyTitle)
        compose.onNodeWithText(historyTitle).performClick()
        return scenario
    }

    /**
     * Null when the clipboard is empty; otherwise the text of the first clip item.
     */
    private fun clipboardText() =
        appContext.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString()

    /**
     * Depth-first search of the view tree that returns the first NativeBannerView found, or null.
     */
    private fun bannerView(view: View): NativeBannerView? = when (view) {
        is NativeBannerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { bannerView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Scrolls first because buttons lower on the details screen may be off screen, where a click
     * is not delivered.
     */
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun urlCodeShowsItsFieldsOpensInTheBrowserAndCopiesAll() {
        openDetails("Example", UrlCode("Example", "example.com/page")).onActivity { activity ->
            compose.waitForText("Open in browser")
            compose.onNodeWithText("Link").assertExists()
            compose.onNodeWithText("example.com/page").assertExists()
            click("Open in browser")
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("http://example.com/page", intent.dataString)
            compose.onNodeWithContentDescription("Copy all").performClick()
            // The copied text has one labelled line per field, each ending in a newline.
            assertEquals("Title: Example\nAddress: example.com/page\n", clipboardText())
            // The banner follows the loader to LOADED and shows its ad.
            assertEquals(NativeBannerState.LOADED, NativeBannerLoader.state.value)
            // The banner must hold an ad, not merely exist.
            assertNotNull(bannerView(activity.window.decorView)?.ad)
        }
    }

    @Test
    fun wifiCodeShowsItsFieldsAndCopiesTheNetworkName() {
        // The constructor takes the encryption, then the password, then the network name, as the
        // asserted fields show.
        openDetails("Home", WifiCode(WifiCode.Encryption.WPA, "secret", "Home")).onActivity { activity ->
            compose.waitForText("Wi-Fi settings")
            compose.onNodeWithText("Wi-Fi").assertExists()
            compose.onNodeWithText("Network name").assertExists()
            compose.onNodeWithText("WPA").assertExists()
            compose.onNodeWithText("secret").assertExists()
            click("Copy network name")
            assertEquals("Home", clipboardText())
            click("Wi-Fi settings")
            // Each nextStartedActivity call consumes one recorded intent, so every button is
            // checked right after its click.
            assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        }
    }

    @Test
    fun contactCodeOffersAddContactCallAndEmail() {
        // One work phone and one e-mail, so exactly one call and one write button are expected.
        val contact = ContactInfoCode(
            name = "Ann Lee", phones = listOf(PhoneCode("+100", PhoneCode.Type.WORK)), emails = listOf(EmailCode("ann@example.com")),
        )
        openDetails("Ann Lee", contact).onActivity { activity ->
            compose.waitForText("Add contact")
            compose.onNodeWithText("Contact").assertExists()
            compose.onNodeWithText("Work phone").assertExists()
            click("Add contact")
            val add = shadowOf(activity).nextStartedActivity
            assertEquals(ContactsContract.Intents.Insert.ACTION, add.action)
            assertEquals("Ann Lee", add.getStringExtra(ContactsContract.Intents.Insert.NAME))
            click("Call +100")
            // The plus sign is percent-encoded in the tel URI, so +100 becomes %2B100.
            assertEquals("tel:%2B100", shadowOf(activity).nextStartedActivity.dataString)
            click("Write to ann@example.com")
            assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
        }
    }

    @Test
    fun textCodeSearchesWithTheChosenEngineAndDeleteGoesBack() {
        // Stored as the enum name before launch, so the details screen reads DUCK_DUCK_GO instead
        // of the GOOGLE default.
        appContext.getSharedPreferences("settings", 0).edit().putString("search_engine_key", "DUCK_DUCK_GO").commit()
        openDetails("hello world", TextCode("hello world")).onActivity { activity ->
            compose.waitForText("Search the web")
            click("Search the web")
            // The space is encoded as %20 by SearchEngineKey.searchUrl.
            assertEquals("https://duckduckgo.com/?q=hello%20world", shadowOf(activity).nextStartedActivity.dataString)
        }
        // Runs after onActivity, on the same details screen, and deleting returns to the now empty
        // history list.
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.waitForText("No scans yet")
        // Builds a separate database object over the same file and checks that row 1, the id the
        // only stored code is expected to have, is gone.
        assertNull(runBlocking { DatabaseModule.historyDao(DatabaseModule.historyDatabase(appContext)).getById(1) })
    }
}
