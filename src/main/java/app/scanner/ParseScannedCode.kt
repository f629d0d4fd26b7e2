/*
 * Turns one decoded Code into a saved history row, an analytics event and a Parsed scan event, in
 * that order. Each code type is serialized to JSON with its own serializer and paired with a
 * display title. The stored type key comes from CodeTypeRegistry by matching the runtime class.
 * The id returned by the DAO insert is what ScanEvent.Parsed carries, so listeners receive the row
 * id of the record just written.
 */
package app.scanner

import androidx.core.os.bundleOf
import kotlinx.serialization.json.Json
import ru.nordetia.qrscanner.core.model.domain.code.CalendarEventCode
import ru.nordetia.qrscanner.core.model.domain.code.Code
import ru.nordetia.qrscanner.core.model.domain.code.ContactInfoCode
import ru.nordetia.qrscanner.core.model.domain.code.DeepLinkCode
import ru.nordetia.qrscanner.core.model.domain.code.DriverLicenseCode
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
import history.HistoryCodeDb
import timber.log.Timber

internal class ParseScannedCode(
    private val viewModel: ScannerViewModel,
    private val code: Code,
    private val scanSource: ScanSource
) {
    /**
     * Suspends across the database insert and the event emit; if the insert throws, no analytics
     * event is logged and no scan event is emitted.
     */
    suspend operator fun invoke() {
        val historyRepository = viewModel.historyRepository.get()
        // With no else branch, this when expression compiles only because it covers every subtype
        // of Code; a new subtype needs a branch here and in the analytics name mapping below.
        val jsonAndTitle = when (code) {
            is CalendarEventCode -> {
                // The title is the summary, else the description, else the empty string when both
                // are null.
                Json.encodeToString(
                    serializer = CalendarEventCode.serializer(),
                    value = code
                ) to (code.summary ?: code.description.orEmpty())
            }

            is ContactInfoCode -> {
                // The title is the name, else the first phone's number, and an empty phone list
                // gives an empty title.
                Json.encodeToString(
                    serializer = ContactInfoCode.serializer(),
                    value = code
                ) to (code.name ?: code.phones.firstOrNull()?.number.orEmpty())
            }

            is DeepLinkCode -> {
                Json.encodeToString(
                    serializer = DeepLinkCode.serializer(),
                    value = code
                ) to code.uri
            }

            is DriverLicenseCode -> {
                Json.encodeToString(
                    serializer = DriverLicenseCode.serializer(),
                    value = code
                ) to (code.documentType ?: code.firstName.orEmpty())
            }

            is EmailCode -> {
                Json.encodeToString(
                    serializer = EmailCode.serializer(),
                    value = code
                ) to code.address.orEmpty()
            }

            is GeoCode -> {
                // The title is the two coordinates joined with a comma and space, so 55.7 and 37.6
                // give "55.7, 37.6".
                Json.encodeToString(
                    serializer = GeoCode.serializer(),
                    value = code
                ) to listOf(code.latitude, code.longitude).joinToString()
            }

            is IsbnCode -> {
                Json.encodeToString(
                    serializer = IsbnCode.serializer(),
                    value = code
                ) to code.isbn
            }

            is PhoneCode -> {
                Json.encodeToString(
                    serializer = PhoneCode.serializer(),
                    value = code
                ) to code.number.orEmpty()
            }

            is ProductCode -> {
                Json.encodeToString(
                    serializer = ProductCode.serializer(),
                    value = code
                ) to code.code
            }

            is SmsCode -> {
                Json.encodeToString(
                    serializer = SmsCode.serializer(),
                    value = code
                ) to (code.message ?: code.phoneNumber.orEmpty())
            }

            is TextCode -> {
                Json.encodeToString(
                    serializer = TextCode.serializer(),
                    value = code
                ) to code.text.orEmpty()
            }

            is UnknownCode -> {
                Json.encodeToString(serializer = UnknownCode.serializer(), value = code) to
                        code.rawData
            }

            is UrlCode -> {
                // orEmpty followed by ifEmpty makes both a null and an empty title fall back to
                // the URL, and a null URL gives an empty title.
                Json.encodeToString(
                    serializer = UrlCode.serializer(),
                    value = code
                ) to code.title.orEmpty().ifEmpty { code.url.orEmpty() }
            }

            is WifiCode -> {
                Json.encodeToString(
                    serializer = WifiCode.serializer(),
                    value = code
                ) to code.ssid.orEmpty()
            }
        }
        // Reverse lookup that returns the first registry key whose class equals this code's exact
        // runtime class; a class missing from the registry is stored as "unknown".
        val type = CodeTypeRegistry.names.entries.firstOrNull {
            it.value == code::class
        }?.key ?: "unknown"
        val jsonData = jsonAndTitle.first
        // Seconds since the epoch, truncated by integer division, so 12999 ms becomes 12.
        val timestamp = System.currentTimeMillis() / 1000
        // The id used afterwards is the value returned by insert, not this 0.
        val historyCode = HistoryCodeDb(
            id = 0,
            type = type,
            title = jsonAndTitle.second,
            createdDateEpochSecond = timestamp,
            jsonData = jsonData
        )
        val id = historyRepository.dao.insert(historyCode)
        // Analytics uses its own fixed names, separate from the registry key stored above, so the
        // two strings for one code can differ.
        val codeTypeName = when (code) {
            is IsbnCode -> "isbn"
            is ProductCode -> "product"
            is UrlCode -> "url"
            is TextCode -> "text"
            is SmsCode -> "sms"
            is EmailCode -> "email"
            is PhoneCode -> "phone_number"
            is WifiCode -> "wifi"
            is GeoCode -> "geo_location"
            is ContactInfoCode -> "contact"
            is CalendarEventCode -> "calendar_event"
            is DeepLinkCode -> "deep_link"
            is DriverLicenseCode -> "driver_license"
            is UnknownCode -> "unknown"
        }
        val analytics = viewModel.analytics.get()
        val event = "scan_code_parse_success"
        // Lower-cased enum name, so CAMERA is sent as "camera".
        val scanSourceName = scanSource.name.lowercase()
        val params = arrayOf("code_type" to codeTypeName, "scan_source" to scanSourceName)
        // Formatted only for the debug log, for example "[code_type=url, scan_source=camera]".
        val paramsText = params.toList().joinToString(", ", "[", "]") { "${it.first}=${it.second}" }
        Timber.tag("Analytics").d("Broadcast Event $event with $paramsText")
        val bundle = bundleOf(*params)
        analytics.firebaseAnalytics.logEvent(event, bundle)
        // Unlike tryEmit, emit suspends while the one-slot buffer is full instead of dropping the
        // event.
        viewModel._scanEventFlow.emit(ScanEvent.Parsed(id))
    }
}
