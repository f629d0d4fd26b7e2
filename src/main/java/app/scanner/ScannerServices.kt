/*
 * Small injectable services used around scanning. They give feedback on a scan, decode a gallery
 * picture through the same decodeBarcode and toCode path as the camera, and give access to the
 * application context and the CameraX provider.
 */
package app.scanner

import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.nordetia.qrscanner.core.model.domain.code.Code
import settings.SettingsPreferences
import com.google.zxing.RGBLuminanceSource
import javax.inject.Inject
import javax.inject.Singleton

class ContextHolder @Inject constructor(@ApplicationContext private val context: Context) {
    fun get(): Context = context
}

/**
 * Beeps and vibrates on a camera scan, each only while its setting is on.
 */
@Singleton
class ScannedCodeIndicator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingsPreferences: SettingsPreferences,
) {
    /**
     * The ToneGenerator is lazy, so none exists until the first beep with sound on, and as a
     * singleton the app shares one.
     */
    private val toneGenerator by lazy { ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME) }

    fun indicate() {
        // Settings are read on each call, so a change takes effect on the next scan.
        if (settingsPreferences.isSoundEnabled) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
        }
        if (settingsPreferences.isVibrationEnabled) {
            // A device without a vibrator service gives null, and the vibration is skipped.
            context.getSystemService(Vibrator::class.java)
                ?.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}

/**
 * Decodes a picked picture; null when it can't be read or holds no code.
 */
class GalleryImageProcessor @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Runs on the IO dispatcher because opening and decoding the picture block. A stream that
     * can't be opened, or a picture BitmapFactory can't decode, ends in null.
     */
    suspend fun process(imageUri: String): Code? = withContext(Dispatchers.IO) {
        val bitmap = context.contentResolver.openInputStream(Uri.parse(imageUri))
            ?.use { BitmapFactory.decodeStream(it) } ?: return@withContext null
        // There is one ARGB int per pixel, e.g. 1000 by 800 gives 800000 ints, which
        // RGBLuminanceSource reduces to brightness.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        decodeBarcode(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))?.toCode()
    }
}

internal suspend fun getCameraProvider(context: Context): ProcessCameraProvider =
    ProcessCameraProvider.awaitInstance(context)
