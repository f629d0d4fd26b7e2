/*
 * Draws one history list entry from a HistoryItemUi: a tinted type icon on a rounded square, then
 * the title above the creation time.
 */
package app.review.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.history.HistoryItemUi

/**
 * A history row: type icon, title and creation time.
 */
@Composable
internal fun HistoryItemRow(item: HistoryItemUi) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // In Material, primarySurface is the primary color in a light theme and the surface color
        // in a dark one, and contentColorFor picks the matching content color so the icon stays
        // readable on it.
        val background = MaterialTheme.colors.primarySurface
        // Modifier order matters: the background fills the 36dp box, then the 4dp padding insets
        // the glyph, leaving 28dp for the icon inside the rounded square.
        Icon(
            painterResource(item.icon),
            contentDescription = null,
            modifier = Modifier.background(background, RoundedCornerShape(8.dp)).size(36.dp).padding(4.dp),
            tint = contentColorFor(background),
        )
        Spacer(Modifier.width(8.dp))
        // The column takes whatever width remains after the icon and spacer.
        Column(Modifier.fillMaxWidth()) {
            // One line with no wrapping and an end ellipsis, so long titles keep every row the
            // same height.
            Text(
                item.title,
                Modifier.fillMaxWidth(),
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.subtitle1,
            )
            Spacer(Modifier.height(4.dp))
            // Text with no explicit color takes the local content alpha, so the time is drawn at
            // medium emphasis below the title.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(item.creationTime, Modifier.fillMaxWidth(), style = MaterialTheme.typography.body2)
            }
        }
    }
}
