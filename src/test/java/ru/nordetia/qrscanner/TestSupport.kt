package ru.nordetia.qrscanner

import android.content.Context
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider

val appContext: Context get() = ApplicationProvider.getApplicationContext()

/**
 * Starts the app the way its launcher does; onboarding is already done unless asked otherwise.
 */
fun launchApp(onboardingDone: Boolean = true): ActivityScenario<MainActivity> {
    if (onboardingDone) {
        appContext.getSharedPreferences("onboarding_pref", 0).edit().putBoolean("is_onboarding_done", true).commit()
    }
    return ActivityScenario.launch(MainActivity::class.java)
}

fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 5_000) {
    waitUntil(timeoutMillis) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
