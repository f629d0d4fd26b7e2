/*
 * Room entity for one row of the history table, timestamped in epoch seconds, JSON optional.
 */
package history

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class HistoryCodeDb(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val type: String,
    val title: String,
    val createdDateEpochSecond: Long,
    val jsonData: String?
)
