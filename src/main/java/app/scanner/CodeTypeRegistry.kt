/*
 * Holds the one lookup between the string aliases stored in history rows and the Code classes they
 * stand for, so a stored type can be turned back into its class. The map is read-only and is built
 * when the object is first used.
 */
package app.scanner

import app.history.data.HistoryType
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
import kotlin.reflect.KClass

/**
 * History type alias of each code class; the alias is what a history row stores as its type.
 */
internal object CodeTypeRegistry {
    /**
     * Holds fourteen classes, one entry each. mapOf keeps the last value for a repeated key, so
     * the aliases must stay distinct or a class becomes unreachable. A class left out here has no
     * alias to look it up by.
     */
    val names: Map<String, KClass<out Code>> = mapOf(
        HistoryType.CALENDAR_EVENT.alias to CalendarEventCode::class,
        HistoryType.CONTACT.alias to ContactInfoCode::class,
        HistoryType.DEEP_LINK.alias to DeepLinkCode::class,
        HistoryType.DRIVER_LICENSE.alias to DriverLicenseCode::class,
        HistoryType.EMAIL.alias to EmailCode::class,
        HistoryType.GEO.alias to GeoCode::class,
        HistoryType.ISBN.alias to IsbnCode::class,
        HistoryType.PHONE.alias to PhoneCode::class,
        HistoryType.PRODUCT.alias to ProductCode::class,
        HistoryType.SMS.alias to SmsCode::class,
        HistoryType.TEXT.alias to TextCode::class,
        HistoryType.UNKNOWN.alias to UnknownCode::class,
        HistoryType.URL.alias to UrlCode::class,
        HistoryType.WIFI.alias to WifiCode::class,
    )
}
