/*
 * Shows a pulsing loading placeholder. LoadingPlaceholder fades a box in and out with its visible
 * flag, and while the box is shown its alpha keeps pulsing. PlaceholderBackground paints the
 * onSurface color at that alpha.
 */
package app.review.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * A pulsing block shown while content loads.
 */
@Composable
fun LoadingPlaceholder(modifier: Modifier, visible: Boolean, enter: EnterTransition?, exit: ExitTransition?) {
    // A null enter or exit transition falls back to a plain fade.
    AnimatedVisibility(visible, modifier, enter ?: fadeIn(), exit ?: fadeOut()) {
        // The alpha runs from 0.3 to 0.7 over 800 ms and back again, so one full pulse takes 1.6
        // seconds and repeats for as long as the content stays composed.
        val alpha = rememberInfiniteTransition(label = "placeholder")
            .animateFloat(0.3f, 0.7f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "alpha")
        PlaceholderBackground(Modifier.fillMaxSize(), alpha)
    }
}

@Composable
fun PlaceholderBackground(modifier: Modifier, alpha: State<Float>) {
    // Reading alpha.value here recomposes the box on each animation frame.
    Box(modifier.background(MaterialTheme.colorScheme.onSurface.copy(alpha = alpha.value)))
}
