package app.history

import app.history.data.HistoryType
import app.history.model.CodeInfo
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject

class HistoryItemUiMapper @Inject constructor() {
    fun toHistoryItemUi(codeInfo: CodeInfo): HistoryItemUi {
        // Driver licence and unknown codes share a drawable.
        val icon = when (codeInfo.type) {
            HistoryType.CALENDAR_EVENT -> 2131165543
            HistoryType.CONTACT -> 2131165541
            HistoryType.DEEP_LINK -> 2131165569
            HistoryType.DRIVER_LICENSE, HistoryType.UNKNOWN -> 2131165544
            HistoryType.EMAIL -> 2131165542
            HistoryType.GEO -> 2131165545
            HistoryType.ISBN -> 2131165540
            HistoryType.PHONE -> 2131165546
            HistoryType.PRODUCT -> 2131165547
            HistoryType.SMS -> 2131165549
            HistoryType.TEXT -> 2131165550
            HistoryType.URL -> 2131165551
            HistoryType.WIFI -> 2131165552
        }
        val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.SHORT)
        return HistoryItemUi(
            id = codeInfo.id,
            creationTime = codeInfo.dateTime.format(formatter),
            title = codeInfo.title,
            icon = icon
        )
    }
}
