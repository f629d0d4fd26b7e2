/*
 * Converts history data in two steps, and the variant picks the step. Variant 0 turns a CodeInfo
 * into a HistoryItemUi: it chooses an icon from the type's ordinal and formats the date and time
 * as localized text. Any other variant turns a HistoryCodeDb row into a CodeInfo: it finds the
 * HistoryType by alias and turns the epoch seconds into local time. The receiver must be the
 * matching mapper, or the cast throws.
 */
package app.history

import app.history.data.HistoryType
import history.HistoryCodeDb
import app.history.mapper.CodeInfoMapper
import app.history.model.CodeInfo
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.jvm.internal.AdaptedFunctionReference

// Variant 0 maps a CodeInfo to a HistoryItemUi, any other variant a HistoryCodeDb to a CodeInfo.
class HistoryMappingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any {

    override fun invoke(o: Any?, continuation: Any?): Any {
        when (variant) {
            0 -> {
                val codeInfo = o as CodeInfo
                receiver as HistoryItemUiMapper
                // Ordinals 3 and 11 share one drawable. Any ordinal above 13 throws
                // NoWhenBranchMatchedException, so a new HistoryType entry needs its own branch
                // here.
                val icon = when (codeInfo.type.ordinal) {
                    0 -> 2131165543
                    1 -> 2131165541
                    2 -> 2131165569
                    3, 11 -> 2131165544
                    4 -> 2131165542
                    5 -> 2131165545
                    6 -> 2131165540
                    7 -> 2131165546
                    8 -> 2131165547
                    9 -> 2131165549
                    10 -> 2131165550
                    12 -> 2131165551
                    13 -> 2131165552
                    else -> throw NoWhenBranchMatchedException()
                }
                val id = codeInfo.id
                val style = FormatStyle.SHORT
                // Both date and time use the SHORT style, in the default locale's format.
                val formatter = DateTimeFormatter.ofLocalizedDateTime(style, style)
                val creationTime = codeInfo.dateTime.format(formatter)
                val title = codeInfo.title
                return HistoryItemUi(id = id, creationTime = creationTime, title = title, icon = icon)
            }
            else -> {
                val codeDb = o as HistoryCodeDb
                receiver as CodeInfoMapper
                val alias = codeDb.type
                // The first entry whose alias equals the stored type wins. When no entry matches,
                // a NoSuchElementException names the alias.
                val type = HistoryType.entries.firstOrNull { it.alias == alias }
                        ?: throw NoSuchElementException("No history type with '$alias' alias.")
                // Each record uses the offset in effect at its own time. For example, at +02:00,
                // epoch second 0 reads as 02:00.
                val offset = ZoneId.systemDefault().rules.getOffset(Instant.ofEpochSecond(codeDb.createdDateEpochSecond))
                // Nanoseconds are fixed at 0 because the row stores whole seconds only.
                val time = LocalDateTime.ofEpochSecond(codeDb.createdDateEpochSecond, 0, offset)
                val id = codeDb.id
                val title = codeDb.title
                return CodeInfo(id, type, title, time)
            }
        }
    }
}
