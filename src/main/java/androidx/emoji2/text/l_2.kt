package androidx.emoji2.text

import android.content.Context

/**
 * Holds the context whose preferences keep the onboarding state (OnboardingStateLambda).
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
class l_2(@JvmField val b: Context, unused: Boolean)
