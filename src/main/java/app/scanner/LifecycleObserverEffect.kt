/*
 * Acts as a disposable-effect body that registers a lifecycle observer. The observer calls
 * onPermissionGranted each time the owner reaches ON_START, including every restart after the
 * owner was stopped. It does not check any permission itself.
 */
package app.scanner

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val onPermissionGranted: () -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                onPermissionGranted()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Without this removal the lifecycle would keep the observer, and the callback would still
        // fire after the effect leaves composition.
        return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
