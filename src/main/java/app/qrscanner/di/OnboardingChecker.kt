package app.qrscanner.di

import android.content.Context

/**
 * Holds the context whose preferences keep the onboarding state (OnboardingStateLambda).
 */
@Suppress("UNUSED_PARAMETER")
class OnboardingChecker(@JvmField val context: Context, unused: Boolean)
