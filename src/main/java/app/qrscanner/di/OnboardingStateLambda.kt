/*
 * Reads or sets the is_onboarding_done flag in the private onboarding_pref preferences. Kind 0
 * returns the stored Boolean, false when absent. Any other kind writes true with apply, which
 * persists asynchronously, and returns Unit.
 */
package app.qrscanner.di

import android.content.Context

class OnboardingStateLambda(val onboardingChecker: OnboardingChecker, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val sharedPreferences = onboardingChecker.context.getSharedPreferences("onboarding_pref", Context.MODE_PRIVATE)
            sharedPreferences.getBoolean("is_onboarding_done", false)
        }
        else -> {
            val sharedPreferences = onboardingChecker.context.getSharedPreferences("onboarding_pref", Context.MODE_PRIVATE)
            sharedPreferences.edit().putBoolean("is_onboarding_done", true).apply()
            Unit
        }
    }
}
