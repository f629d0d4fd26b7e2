/*
 * Root composable. It gets the singleton Analytics out of Hilt and builds the two onboarding
 * callbacks from the checker. It then hands Analytics down through LocalAnalytics, so StartScreen
 * and the screens below can send events without being passed it.
 */
package ru.nordetia.qrscanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.analytics.Analytics
import app.analytics.LocalAnalytics
import app.qrscanner.di.OnboardingChecker
import app.qrscanner.di.OnboardingStateLambda
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import screens.OnboardingScreen

/**
 * Hilt cannot inject into a composable function, so this entry point lets RootNavHost fetch
 * Analytics from the application component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AnalyticsEntryPoint {
    fun analytics(): Analytics
}

/**
 * Onboarding until it is done, then the main screen.
 */
@Composable
fun RootNavHost(onboardingChecker: OnboardingChecker) {
    val context = LocalContext.current
    // Remembered without a key, so the entry point is looked up once per composition rather than
    // on every recomposition.
    val analytics = remember {
        EntryPointAccessors.fromApplication(context, AnalyticsEntryPoint::class.java).analytics()
    }
    // Keyed on the checker: a new checker builds new callbacks. The two lambdas differ only in
    // their second argument, and OnboardingScreen takes them as its state getter and completion
    // callback.
    val getOnboardingState = remember(onboardingChecker) { OnboardingStateLambda(onboardingChecker, 0) }
    val onOnboardingComplete = remember(onboardingChecker) { OnboardingStateLambda(onboardingChecker, 1) }
    CompositionLocalProvider(LocalAnalytics provides analytics) {
        OnboardingScreen(getOnboardingState, onOnboardingComplete, rememberNavController())
    }
}
