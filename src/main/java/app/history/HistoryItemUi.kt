/*
 * Holds one history entry for display, with its icon drawable.
 */
package app.history

import androidx.annotation.DrawableRes

data class HistoryItemUi(
    val id: Long,
    val creationTime: String,
    val title: String,
    @param:DrawableRes val icon: Int,
)
