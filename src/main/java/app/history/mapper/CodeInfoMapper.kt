/*
 * Converts a stored history row into a CodeInfo by matching the row's type string against each
 * HistoryType alias and turning its epoch-second timestamp into a local date and time in the
 * device's default zone.
 */
package app.history.mapper

import app.history.data.HistoryType
import app.history.model.CodeInfo
import history.HistoryCodeDb
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject

class CodeInfoMapper @Inject constructor() {
    fun toCodeInfo(codeDb: HistoryCodeDb): CodeInfo {
        val alias = codeDb.type
        // An unknown alias throws, so each stored type must equal an alias exactly, such as
        // "geo_location" for GEO.
        val type = HistoryType.entries.firstOrNull { it.alias == alias }
            ?: throw NoSuchElementException("No history type with '$alias' alias.")
        // Each record uses the offset in effect at its own time.
        val offset = ZoneId.systemDefault().rules.getOffset(Instant.ofEpochSecond(codeDb.createdDateEpochSecond))
        val time = LocalDateTime.ofEpochSecond(codeDb.createdDateEpochSecond, 0, offset)
        return CodeInfo(codeDb.id.toLong(), type, codeDb.title, time)
    }
}
