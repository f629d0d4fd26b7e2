/*
 * One history entry with its id, type, title and local creation time.
 */
package app.history.model

import app.history.data.HistoryType
import java.time.LocalDateTime

data class CodeInfo(val id: Long, val type: HistoryType, val title: String, val dateTime: LocalDateTime)
