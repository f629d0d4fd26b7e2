/*
 * Starts the app's activity: it receives the ad, UI and settings objects by injection, starts the
 * ads SDK with consent granted and an initialization listener, attaches the ad lifecycle observer
 * to this activity, then renders the Compose navigation root inside a theme chosen from the saved
 * theme mode.
 */
package ru.nordetia.qrscanner

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.qrscanner.di.OnboardingChecker
import com.yandex.mobile.ads.common.MobileAds
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.nordetia.qrscanner.advertisement.AdsInitializationListener
import ru.nordetia.qrscanner.advertisement.Advertisement
import settings.SettingsPreferences
import settings.ThemeMode
import ui.UIHelper

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var advertisement: Advertisement

    @Inject
    lateinit var uiHelper: UIHelper

    @Inject
    lateinit var settingsPreferences: SettingsPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Cleared before initialize is called so an earlier true value does not carry into this
        // start-up.
        advertisement.isInitialized = false
        // Consent is set before initialize so the SDK starts with it already granted.
        MobileAds.setUserConsent(true)

        val adLoadingListener = AdsInitializationListener(advertisement)
        MobileAds.initialize(advertisement.context, adLoadingListener)
        lifecycle.addObserver(advertisement.activityLifecycleObserver)

        val onboardingChecker = OnboardingChecker(applicationContext, false)
        setContent {
            // For example, a saved SYSTEM mode passes null here, leaving dark or light to the
            // system setting.
            QRScannerTheme(darkTheme = getAppTheme(settingsPreferences.themeMode)) {
                RootNavHost(onboardingChecker)
            }
        }
    }

    // null means the theme follows the system setting
    private fun getAppTheme(themeMode: ThemeMode): Boolean? {
        return when (themeMode) {
            ThemeMode.DARK -> true
            ThemeMode.LIGHT -> false
            ThemeMode.SYSTEM -> null
        }
    }
}
