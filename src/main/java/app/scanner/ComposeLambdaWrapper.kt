/*
 * Wraps one of three composables behind a single (Composer, Int) function, chosen by which
 * secondary constructor built the object. Each constructor maps its named parameters to a mode
 * code plus the generic first, second and callback slots. invoke casts those slots back for
 * PermissionExplanation (mode 0), ShapedIconButton (mode 1) or OnboardingScreen (any other mode).
 * Each branch forwards the stored flags with the lowest bit set, ignoring the caller's changed
 * value.
 */
package app.scanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavHostController
import b0.d_2
import components.ShapedIconButton
import screens.OnboardingScreen
import screens.PermissionExplanation

/**
 * The primary constructor is private, so mode and slot types are set only through the three
 * secondary constructors below, which keeps each mode paired with its matching slot types.
 */
private class ComposeLambdaWrapper private constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val callback: () -> Any?,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * Mode 1 puts the icon in first, the shape in second and onClick in callback.
     */
    constructor(icon: ImageVector, onClick: () -> Unit, shape: d_2, changedFlags: Int) :
        this(1, icon, shape, onClick, changedFlags)

    /**
     * Mode 2 puts the completion handler in first and the controller in second. callback holds
     * getOnboardingState, which returns Any? and is passed to OnboardingScreen uncast.
     */
    constructor(
        getOnboardingState: () -> Any?,
        onOnboardingComplete: () -> Unit,
        navController: NavHostController,
        changedFlags: Int
    ) : this(2, onOnboardingComplete, navController, getOnboardingState, changedFlags)

    /**
     * Mode 0 puts the modifier in first, the explanation in second and the gallery handler in
     * callback.
     */
    constructor(modifier: Modifier, explanation: String, onSelectImageFromGalleryClick: () -> Unit, changedFlags: Int) :
        this(0, modifier, explanation, onSelectImageFromGalleryClick, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> PermissionExplanation(
                first as Modifier,
                second as String,
                callback as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            1 -> ShapedIconButton(
                first as ImageVector,
                callback as () -> Unit,
                second as d_2,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> OnboardingScreen(
                callback,
                first as () -> Unit,
                second as NavHostController,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }

}
