/*
 * Turns image brightness data into a domain Code in two steps: decodeBarcode finds and reads one
 * barcode with ZXing, and toCode sorts the decoded text into the matching Code type.
 * BarcodeAnalyzer drives this for live camera frames. It copies the brightness plane of each frame
 * and calls onScanned on the analyzer's thread whenever a code is found, while frames without a
 * code are dropped without notice. phoneType supports toCode by mapping free-form phone type
 * labels to PhoneCode.Type.
 */
package app.scanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.CalendarParsedResult
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.GeoParsedResult
import com.google.zxing.client.result.ISBNParsedResult
import com.google.zxing.client.result.ProductParsedResult
import com.google.zxing.client.result.ResultParser
import com.google.zxing.client.result.SMSParsedResult
import com.google.zxing.client.result.TelParsedResult
import com.google.zxing.client.result.URIParsedResult
import com.google.zxing.client.result.WifiParsedResult
import com.google.zxing.common.HybridBinarizer
import ru.nordetia.qrscanner.core.model.domain.code.CalendarEventCode
import ru.nordetia.qrscanner.core.model.domain.code.Code
import ru.nordetia.qrscanner.core.model.domain.code.ContactInfoCode
import ru.nordetia.qrscanner.core.model.domain.code.DeepLinkCode
import ru.nordetia.qrscanner.core.model.domain.code.EmailCode
import ru.nordetia.qrscanner.core.model.domain.code.GeoCode
import ru.nordetia.qrscanner.core.model.domain.code.IsbnCode
import ru.nordetia.qrscanner.core.model.domain.code.PhoneCode
import ru.nordetia.qrscanner.core.model.domain.code.ProductCode
import ru.nordetia.qrscanner.core.model.domain.code.SmsCode
import ru.nordetia.qrscanner.core.model.domain.code.TextCode
import ru.nordetia.qrscanner.core.model.domain.code.UnknownCode
import ru.nordetia.qrscanner.core.model.domain.code.UrlCode
import ru.nordetia.qrscanner.core.model.domain.code.WifiCode

internal fun decodeBarcode(source: LuminanceSource): Result? = try {
    // A fresh reader is made on each call. TRY_HARDER makes ZXing spend more time per image to
    // find harder codes, and HybridBinarizer turns the brightness values into black and white
    // before reading.
    MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true))
} catch (e: NotFoundException) {
    // Most frames hold no code, so this case maps to null instead of an error.
    null
}

/**
 * Decodes the luminance plane of each camera frame and hands a found code on.
 */
internal class BarcodeAnalyzer(private val onScanned: (Code) -> Unit) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        // use closes the frame when analysis ends, which CameraX needs before it hands over the
        // next one.
        image.use {
            // Plane 0 of the YUV frame holds brightness, which is all ZXing reads.
            val plane = it.planes[0]
            // The buffer is copied once, because reading advances its position and a second read
            // would find nothing left.
            val data = ByteArray(plane.buffer.remaining()).also { bytes -> plane.buffer.get(bytes) }
            // rowStride is the stored length of each row and can exceed the image width. Cropping
            // to the width skips the padding, e.g. a 640-pixel frame with a 704-byte stride uses
            // the first 640 bytes of each row.
            val source = PlanarYUVLuminanceSource(data, plane.rowStride, it.height, 0, 0, it.width, it.height, false)
            // The callback runs on the analyzer's executor thread, not the main thread.
            decodeBarcode(source)?.let { result -> onScanned(result.toCode()) }
        }
    }
}

/**
 * The value type ZXing parses out of the text decides the code type.
 */
internal fun Result.toCode(): Code = when (val parsed = ResultParser.parseResult(this)) {
    is AddressBookParsedResult -> ContactInfoCode(
        name = parsed.names?.firstOrNull(),
        title = parsed.title,
        organization = parsed.org,
        phones = parsed.phoneNumbers.orEmpty().mapIndexed { index, number ->
            PhoneCode(number, phoneType(parsed.phoneTypes?.getOrNull(index)))
        },
        emails = parsed.emails.orEmpty().map { EmailCode(address = it) },
        addresses = parsed.addresses.orEmpty().toList(),
        urls = parsed.urLs.orEmpty().toList(),
    )
    is EmailAddressParsedResult -> EmailCode(parsed.tos?.firstOrNull(), parsed.subject, parsed.body)
    is ProductParsedResult -> ProductCode(parsed.productID)
    is ISBNParsedResult -> IsbnCode(parsed.isbn)
    is URIParsedResult -> if (parsed.uri.startsWith("http://", true) || parsed.uri.startsWith("https://", true)) {
        UrlCode(parsed.title, parsed.uri)
    } else {
        // Any other scheme, such as an app-specific one, is kept whole as a deep link.
        DeepLinkCode(parsed.uri)
    }
    is TelParsedResult -> PhoneCode(parsed.number, PhoneCode.Type.UNKNOWN)
    is SMSParsedResult -> SmsCode(parsed.numbers?.firstOrNull(), parsed.body)
    is GeoParsedResult -> GeoCode(parsed.latitude, parsed.longitude)
    is CalendarParsedResult -> CalendarEventCode(
        dateEnd = parsed.endTimestamp.takeIf { it >= 0 },
        dateStart = parsed.startTimestamp,
        description = parsed.description,
        location = parsed.location,
        organizer = parsed.organizer,
        summary = parsed.summary,
    )
    is WifiParsedResult -> WifiCode(
        when {
            // The encryption text may be null. The null-safe equals and orEmpty let that case fall
            // through to NONE, as do nopass and any unknown value.
            parsed.networkEncryption.equals("WEP", true) -> WifiCode.Encryption.WEP
            // WPA, WPA2 and WPA3 all start with WPA, and SAE is the WPA3 handshake name, so all of
            // them map to the single WPA value.
            parsed.networkEncryption.orEmpty().startsWith("WPA", true) ||
                parsed.networkEncryption.equals("SAE", true) -> WifiCode.Encryption.WPA
            else -> WifiCode.Encryption.NONE
        },
        parsed.password,
        parsed.ssid,
    )
    else -> if (text.isNullOrEmpty()) UnknownCode(text.orEmpty()) else TextCode(text)
}

/**
 * The checks run top to bottom and match substrings regardless of case, so a label naming several
 * kinds takes the first match, e.g. WORK,FAX gives FAX and CELL,HOME gives MOBILE.
 */
private fun phoneType(type: String?): PhoneCode.Type = when {
    type == null -> PhoneCode.Type.UNKNOWN
    type.contains("FAX", true) -> PhoneCode.Type.FAX
    type.contains("CELL", true) || type.contains("MOBILE", true) -> PhoneCode.Type.MOBILE
    type.contains("WORK", true) -> PhoneCode.Type.WORK
    // A label naming none of these kinds, such as VOICE, falls to UNKNOWN just like a missing one.
    type.contains("HOME", true) -> PhoneCode.Type.HOME
    else -> PhoneCode.Type.UNKNOWN
}
