/*
 * Implements Compose restart lambdas: each public constructor fixes kind. invoke calls
 * LoadingPlaceholder for kind 0 and ActionButton for kind 1 again, with the captured arguments.
 * content holds either the U_2 slot or the button text, and onClick holds either a V_2 or a plain
 * callback.
 */
package ads.nativebanner.ui

import S.U_2
import S.V_2

import androidx.compose.ui.Modifier

import app.review.ui.ActionButton
import app.review.ui.LoadingPlaceholder

import k0.p_2
import k0.q_2

internal class ButtonContentLambda private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val content: Any?,
    private val onClick: Any?,
) : (p_2, Int) -> Unit {
    constructor(modifier: Modifier, enabled: Boolean, content: U_2?, onClick: V_2?, changedFlags: Int) :
        this(0, enabled, modifier, changedFlags, content, onClick)

    constructor(enabled: Boolean, text: String, modifier: Modifier, onClick: () -> Unit, changedFlags: Int) :
        this(1, enabled, modifier, changedFlags, text, onClick)

    override fun invoke(
        composer: p_2,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                LoadingPlaceholder(
                    modifier,
                    enabled,
                    content as U_2?,
                    onClick as V_2?,
                    composer,
                    q_2.T(changedFlags or 1),
                )
            }

            else -> {
                val text = content as String
                val onClickAction = onClick as () -> Unit
                ActionButton(enabled, text, modifier, onClickAction, composer, q_2.T(changedFlags or 1))
            }
        }
    }
}
