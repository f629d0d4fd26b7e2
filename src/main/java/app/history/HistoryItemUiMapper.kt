/*
 * Turns a history CodeInfo into the row model the history list shows. The type picks a drawable,
 * and the local creation time is formatted in the default locale's short date and time style.
 */
package app.history

import app.history.data.HistoryType
import app.history.model.CodeInfo
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject
import ru.nordetia.qrscanner.R

class HistoryItemUiMapper @Inject constructor() {
    fun toHistoryItemUi(codeInfo: CodeInfo): HistoryItemUi {
        // Driver licence and unknown codes share a drawable.
        val icon = when (codeInfo.type) {
            // The when has no else branch, so adding a HistoryType constant stops compilation here
            // until that constant gets an icon.
            HistoryType.CALENDAR_EVENT -> R.drawable.ic_history_event
            HistoryType.CONTACT -> R.drawable.ic_history_contact
            HistoryType.DEEP_LINK -> R.drawable.ic_history_deep_link
            HistoryType.DRIVER_LICENSE, HistoryType.UNKNOWN -> R.drawable.ic_history_unknown
            HistoryType.EMAIL -> R.drawable.ic_history_email
            HistoryType.GEO -> R.drawable.ic_history_geo
            HistoryType.ISBN -> R.drawable.ic_history_isbn
            HistoryType.PHONE -> R.drawable.ic_history_phone
            HistoryType.PRODUCT -> R.drawable.ic_history_product
            HistoryType.SMS -> R.drawable.ic_history_sms
            HistoryType.TEXT -> R.drawable.ic_history_text
            HistoryType.URL -> R.drawable.ic_history_url
            HistoryType.WIFI -> R.drawable.ic_history_wifi
        }
        // The formatter follows the default locale, so the same time reads differently per
        // language, and it is rebuilt on each call.
        val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.SHORT)
        // The title passes through unchanged, and the id lets a tapped row find its code again.
        return HistoryItemUi(
            id = codeInfo.id,
            creationTime = codeInfo.dateTime.format(formatter),
            title = codeInfo.title,
            icon = icon
        )
    }
}
