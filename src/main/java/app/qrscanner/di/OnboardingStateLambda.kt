package app.qrscanner.di

class OnboardingStateLambda(val onboardingChecker: OnboardingChecker, val kind: Int) : () -> Any {
    /**
     * Kind 0 reads the flag, which is false until set. Any other kind sets it to true. Both use
     * the same file and key.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val sharedPreferences = onboardingChecker.context.getSharedPreferences("onboarding_pref", 0)
            sharedPreferences.getBoolean("is_onboarding_done", false)
        }
        else -> {
            val sharedPreferences = onboardingChecker.context.getSharedPreferences("onboarding_pref", 0)
            sharedPreferences.edit().putBoolean("is_onboarding_done", true).apply()
            Unit
        }
    }
}
