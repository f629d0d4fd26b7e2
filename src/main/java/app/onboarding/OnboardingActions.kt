/*
 * A one-argument callback whose kind decides both its behaviour and how the four constructor
 * values are cast. Kind 0 handles a tap at a character position in styled text. If a "privacy"
 * annotation is found there, it tracks a privacy-policy click and opens the annotation's string
 * with a VIEW intent. Any other kind builds a camera preview view filling its bounds, binds it in
 * a coroutine on the given scope and returns the view.
 */
package app.onboarding

import analytics.Analytics
import analytics.Formatter
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.ui.platform.c0_2
import androidx.lifecycle.u_2
import B.T_2
import B.g0
import N.m_2
import app.scanner.CameraBinder
import gestures.Listener
import k0.V_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import z.C_2
import z.X_2
import z.h0

class OnboardingActions(
    private val stylizedText: Any,
    private val analytics: Any,
    private val uriHandler: Any,
    private val context: Any,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val position = p1 as Int
                val text = stylizedText as Y0.e_2
                val analyticsInstance = analytics as Analytics
                val uriHandler = uriHandler as c0_2
                val context = context as Context

                // When no annotation is found at the tapped position, the callback returns Unit
                // before any analytics event is sent.
                val annotation = v9.l_2.X(text.a(position, position, "privacy")) as Y0.d_2<*>?
                if (annotation == null) return Unit

                val parameters = arrayOf<Pair<String, Any?>>()
                v9.l_2.d0(v9.k_2.f0(parameters), ", ", "[", "]", Formatter(0), 24)
                Cb.a_2.a.g0("Analytics")
                w6.c_2.S()
                analyticsInstance.tracker.a.k(
                    K9.a_2.b(*parameters),
                    "onboarding_privacy_policy_click"
                )

                // Only ActivityNotFoundException is caught, which is thrown when no installed app
                // can handle the VIEW intent. In that case a short toast is shown instead of
                // opening the link.
                try {
                    val uri = Uri.parse(annotation.a as String)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    uriHandler.a.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.error_no_browser_installed, Toast.LENGTH_SHORT).show()
                }

                return Unit
            }

            else -> {
                // In this branch the fields are reused: stylizedText is the scope, analytics the
                // lifecycle owner, uriHandler the use case and context the camera control. The
                // Android context comes from p1.
                val context = p1 as Context
                val scope = stylizedText as CoroutineScope
                val processLifecycleOwner = analytics as u_2
                val useCase = uriHandler as h0
                val cameraControl = this.context as V_2

                val previewView = m_2(context)
                previewView.setScaleType(N.k_2.FILL_CENTER)

                // Build the preview use case and feed it from the view's surface.
                val builder = r.a_2(3)
                val config = B.h0(g0.a(builder.b))
                T_2.e(config)
                val preview = X_2(config)
                preview.n = X_2.t
                preview.D(previewView.surfaceProvider)

                scope.launch(block = CameraBinder(context, processLifecycleOwner, preview, useCase as C_2, cameraControl, null))

                // The touch listener and the launched binder share the same cameraControl
                // instance.
                previewView.setOnTouchListener(Listener(5, cameraControl))
                return previewView
            }
        }
    }
}
