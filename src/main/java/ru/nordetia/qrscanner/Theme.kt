/*
 * Applies matching light or dark palettes of both Material libraries. Each library also gets a
 * full-size Surface of its own background, so both libraries read correct colors and content
 * colors.
 */
package ru.nordetia.qrscanner

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.MaterialTheme as Material2Theme
import androidx.compose.material.Surface as Material2Surface
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.Surface as Material3Surface

/**
 * Sets both the Material 2 and the Material 3 theme, since the screens use both. A null
 * darkTheme follows the system.
 */
@Composable
fun QRScannerTheme(darkTheme: Boolean?, content: @Composable () -> Unit) {
    // A stored choice overrides the system setting; only null falls back to the system.
    val dark = darkTheme ?: isSystemInDarkTheme()
    // Material 3 wraps Material 2, and inside both the two surfaces are nested. Each Surface
    // provides its own library's content color, so text from either library contrasts with the
    // background.
    Material3Theme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
        Material2Theme(colors = if (dark) darkColors() else lightColors()) {
            Material3Surface(Modifier.fillMaxSize(), color = Material3Theme.colorScheme.background) {
                Material2Surface(Modifier.fillMaxSize(), color = Material2Theme.colors.background, content = content)
            }
        }
    }
}
