/*
 * A composable lambda that does one of two things depending on kind. Kind 0 reads the system night
 * mode and remembers a ThemeSyncCoroutine keyed on the activity. It passes that coroutine to q_2.K
 * and renders AppTheme around a ScreenContent. Any other kind supplies the activity's analytics
 * through AnalyticsLocals.localAnalytics and composes a kind-0 AppContent as its content. The
 * outer instance therefore wraps the themed screen.
 */
package app.qrscanner.di

import android.content.res.Configuration
import androidx.compose.ui.platform.V_2
import app.qrscanner.ui.ScreenContent
import app.qrscanner.ui.locals.AnalyticsLocals
import app.qrscanner.ui.theme.AppTheme
import k0.e0_2
import k0.p_2
import k0.q_2
import ru.nordetia.qrscanner.MainActivity

class AppContent(
    val activity: MainActivity,
    val onboardingChecker: OnboardingChecker,
    val kind: Int,
) : (p_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: p_2, changed: Int) {
        when (kind) {
            0 -> {
                // The skip branch needs the low two bits of changed to equal 2, e.g. changed = 6,
                // and composer.B() to hold; changed = 3 or 0 always renders.
                if ((changed and 3) == 2 && composer.B()) {
                    composer.P()
                } else {
                    // The mask 0x30 keeps only the night bits, which equal 32 only in night mode;
                    // e.g. uiMode 0x21 gives 0x20, so dark.
                    val isSystemDark = ((composer.m(V_2.a) as Configuration).uiMode and 0x30) == 32
                    composer.U(-292702481)
                    val activityChanged = composer.i(activity)
                    var producer = composer.K()
                    // A new producer is built and stored only when the activity changed or the
                    // slot held k0.l_2.a, so recomposition reuses the same coroutine.
                    if (activityChanged || producer === k0.l_2.a) {
                        producer = ThemeSyncCoroutine(activity)
                        composer.f0(producer)
                    }
                    composer.t(false)
                    // A null value falls back to isSystemDark in the AppTheme call.
                    val darkTheme = q_2.K(producer as suspend (e0_2) -> Unit, isSystemDark, composer).value as Boolean?
                    AppTheme.render(
                        darkTheme ?: isSystemDark,
                        s0.f_2.b(composer, -290933223, ScreenContent(2, onboardingChecker)),
                        composer,
                        48,
                        0,
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val localAnalytics = AnalyticsLocals.localAnalytics
                    val analytics = activity.analytics
                    // The kind-0 AppContent becomes the content of q_2.a, alongside
                    // localAnalytics.a(analytics).
                    q_2.a(
                        localAnalytics.a(analytics),
                        s0.f_2.b(composer, -1288049443, AppContent(activity, onboardingChecker, 0)),
                        composer,
                        48,
                    )
                }
            }
        }
    }
}
