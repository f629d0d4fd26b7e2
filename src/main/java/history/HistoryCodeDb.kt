package history

/**
 * Creation time is kept as epoch seconds; jsonData may be null.
 */
data class HistoryCodeDb(
    val id: Int,
    val type: String,
    val title: String,
    val createdDateEpochSecond: Long,
    val jsonData: String?
)
