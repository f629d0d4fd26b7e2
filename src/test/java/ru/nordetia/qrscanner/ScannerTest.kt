/*
 * Tests the scanner from several entry points: the camera permission screen and zoom buttons in
 * the running app, pictures returned through the gallery intent, a hand-built camera frame fed to
 * BarcodeAnalyzer, the view model's scan handling under the sound and vibration settings, and the
 * mapping of ZXing results to code types. Pictures come from the picture helper, which writes a QR
 * PNG to the cache and returns its file URI. Outcomes are checked through the UI, the shadow
 * toast, the Analytics and ScannerView log tags and the shadow vibrator.
 */
package ru.nordetia.qrscanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.camera.core.ImageProxy
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import app.scanner.BarcodeAnalyzer
import app.scanner.GalleryImageProcessor
import app.scanner.ScanEvent
import app.scanner.toCode
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowToneGenerator
import ru.nordetia.qrscanner.core.model.domain.code.Code
import ru.nordetia.qrscanner.core.model.domain.code.ContactInfoCode
import ru.nordetia.qrscanner.core.model.domain.code.DeepLinkCode
import ru.nordetia.qrscanner.core.model.domain.code.PhoneCode
import ru.nordetia.qrscanner.core.model.domain.code.TextCode
import ru.nordetia.qrscanner.core.model.domain.code.UnknownCode
import ru.nordetia.qrscanner.core.model.domain.code.UrlCode
import ru.nordetia.qrscanner.core.model.domain.code.WifiCode
import java.lang.reflect.Proxy
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScannerTest {
    @get:Rule
    val compose = appComposeRule()

    @Test
    fun permissionScreenUntilTheCameraIsGrantedThenTheCamera() {
        // Until the permission is granted the permission screen shows, and its button must ask the
        // system for CAMERA, which Robolectric records instead of showing a dialog.
        val scenario = launchApp()
        compose.onNodeWithText("Allow the camera", substring = true).assertExists()
        compose.onNodeWithText("Scan with camera").performClick()
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            assertTrue(Manifest.permission.CAMERA in request.requestedPermissions)
        }
        // Granted in the system settings: picked up when the app is back on screen.
        shadowOf(appContext as Application).grantPermissions(Manifest.permission.CAMERA)
        // Moving to CREATED and back to RESUMED replays the stop and resume seen on returning from
        // settings, so the permission is checked again.
        scenario.moveToState(Lifecycle.State.CREATED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForText("1\u00d7")
        compose.onNodeWithText("Allow the camera", substring = true).assertDoesNotExist()
        // Robolectric has no real camera, so binding the use cases fails and is logged; the test
        // expects this log instead of a preview.
        assertTrue(ShadowLog.getLogsForTag("ScannerView").any { it.msg == "camUseCases binding failed" })
    }

    @Test
    fun zoomStepsStayWithinOneToTen() {
        shadowOf(appContext as Application).grantPermissions(Manifest.permission.CAMERA)
        launchApp()
        compose.waitForText("1\u00d7")
        // The camera's buttons in order: gallery, zoom out, zoom in, flash.
        val zoomOut = compose.onAllNodes(hasClickAction())[1]
        val zoomIn = compose.onAllNodes(hasClickAction())[2]
        // Zoom out at 1× stays at 1×, twelve presses of zoom in stop at 10×, and one press out
        // then gives 9×, so each step is one unit clamped to 1..10.
        zoomOut.performClick()
        compose.onNodeWithText("1\u00d7").assertExists()
        repeat(12) { zoomIn.performClick() }
        compose.onNodeWithText("10\u00d7").assertExists()
        zoomOut.performClick()
        compose.onNodeWithText("9\u00d7").assertExists()
    }

    @Test
    fun pickedPictureWithACodeIsSavedAndItsDetailsOpen() {
        val uri = picture("https://example.com/page")
        launchApp().onActivity { activity -> pickPicture(activity, uri) }
        // The decoded URL shows on the details screen with its Link label and browser action.
        compose.waitForText("https://example.com/page")
        compose.onNodeWithText("Link").assertExists()
        compose.onNodeWithText("Open in browser").assertExists()
    }

    @Test
    fun pickedPictureWithoutACodeShowsTheGenericError() {
        val uri = picture(null)
        launchApp().onActivity { activity -> pickPicture(activity, uri) }
        // A blank picture decodes to nothing. The user gets the toast, Analytics logs the failure,
        // and the app stays on the permission screen because this test grants no camera
        // permission.
        compose.waitFor { ShadowToast.getTextOfLatestToast() == "No code found in this picture" }
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.contains("scan_gallery_parse_failed") })
        compose.onNodeWithText("Allow the camera", substring = true).assertExists()
    }

    /**
     * Presses the gallery button, checks that a GET_CONTENT request for a result was started, and
     * answers it with the picture URI as if the user chose it.
     */
    private fun pickPicture(activity: Activity, uri: android.net.Uri) {
        compose.onNodeWithText("Pick from gallery").performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun cameraFrameDecodesLikeTheGalleryPicture() {
        val uri = picture("WIFI:T:WPA;S:Home;P:secret;;")
        val bitmap = appContext.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        // Builds a one-byte-per-pixel luminance plane from the bitmap, row after row, scaled to
        // 0..255. Pixel i sits at column i % width and row i / width, so with width 300, byte 301
        // is column 1 of row 1.
        val luminance = ByteArray(bitmap.width * bitmap.height) { i ->
            Color.luminance(bitmap.getPixel(i % bitmap.width, i / bitmap.width)).times(255).toInt().toByte()
        }
        // A dynamic proxy acts as the CameraX plane. Its buffer holds the luminance bytes, its row
        // stride equals the width so rows have no padding, and any other getter, such as pixel
        // stride, answers 1.
        val plane = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy.PlaneProxy::class.java)) { _, method, _ ->
            when (method.name) {
                "getBuffer" -> ByteBuffer.wrap(luminance)
                "getRowStride" -> bitmap.width
                else -> 1
            }
        }
        var closed = false
        // The frame proxy reports the bitmap size and records close, so the test can check that
        // the analyzer releases the frame; other calls return null.
        val frame = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageProxy::class.java)) { _, method, _ ->
            when (method.name) {
                "getPlanes" -> arrayOf(plane as ImageProxy.PlaneProxy)
                "getWidth" -> bitmap.width
                "getHeight" -> bitmap.height
                "close" -> { closed = true; null }
                else -> null
            }
        } as ImageProxy
        val scanned = mutableListOf<Code>()
        // The list is read as soon as analyze returns, so the callback must have run by then.
        BarcodeAnalyzer { scanned += it }.analyze(frame)

        val fromGallery = runBlocking { GalleryImageProcessor(appContext).process(imageUri = uri.toString()) }
        assertEquals(listOf(WifiCode(WifiCode.Encryption.WPA, "secret", "Home")), scanned)
        // The camera path and the gallery path must yield the same code for the same image.
        assertEquals(scanned.single(), fromGallery)
        assertTrue(closed)
    }

    @Test
    fun cameraScanIsIndicatedAsSetAndSaved() {
        // Sound off and vibration on are committed synchronously before the view model is built.
        appContext.getSharedPreferences("settings", 0).edit()
            .putBoolean("is_sound_enabled", false).putBoolean("is_vibration_enabled", true).commit()
        val viewModel = scannerViewModel()
        val events = mutableListOf<ScanEvent>()
        // Unconfined starts collecting at once on this thread, so the collector is subscribed
        // before any event can be emitted.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.scanEventFlow.collect { events += it } }
        viewModel.onCodeScanned(TextCode("first"))
        // A second frame while the first is being saved is dropped.
        viewModel.onCodeScanned(TextCode("second"))
        // The save runs in the background and its event is awaited by running the main looper, not
        // checked at once.
        idleUntil { events.isNotEmpty() }
        collector.cancel()
        // Only the first scan is saved, as the first row of an empty database, with id 1.
        assertEquals(listOf(ScanEvent.Parsed(1L)), events)
        val vibrator = appContext.getSystemService(android.os.Vibrator::class.java)
        assertTrue(shadowOf(vibrator).isVibrating)
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty())
        // A later store gets id 2, showing that the dropped second frame never reached the
        // database.
        assertEquals(listOf(2L), storeCodes(TextCode("third")))
    }

    @Test
    fun zxingResultsBecomeTheirCodeTypes() {
        // Wraps the text in a ZXing QR result with no raw bytes or points, so only the text
        // decides the type.
        fun code(text: String) = Result(text, null, null, BarcodeFormat.QR_CODE).toCode()
        // A plain https text becomes a link with no title and an unknown scheme becomes a deep
        // link. WIFI strings become Wi-Fi codes, where nopass gives no encryption and no password.
        // A tel: text becomes a phone of unknown type, other text becomes plain text, and an empty
        // string becomes an unknown code.
        assertEquals(UrlCode(null, "https://example.com"), code("https://example.com"))
        assertEquals(DeepLinkCode("myapp://open/1"), code("myapp://open/1"))
        assertEquals(WifiCode(WifiCode.Encryption.WEP, "key", "Net"), code("WIFI:T:WEP;S:Net;P:key;;"))
        assertEquals(WifiCode(WifiCode.Encryption.NONE, null, "Open"), code("WIFI:T:nopass;S:Open;;"))
        assertEquals(PhoneCode("+100", PhoneCode.Type.UNKNOWN), code("tel:+100"))
        assertEquals(TextCode("just words"), code("just words"))
        assertEquals(UnknownCode(""), code(""))
        // MECARD gives the surname first, yet the contact's name comes out as given name then
        // surname.
        val contact = code("MECARD:N:Lee,Ann;TEL:+100;EMAIL:ann@example.com;;") as ContactInfoCode
        assertEquals("Ann Lee", contact.name)
        assertEquals(listOf(PhoneCode("+100", PhoneCode.Type.UNKNOWN)), contact.phones)
        assertFalse(contact.emails.isEmpty())
    }
}
