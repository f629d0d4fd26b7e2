/*
 * Implements one FlowCollector whose emit does one of three things, chosen by kind. Kind 0 copies
 * each NativeBannerState into a V_2 holder. On LOADED it also puts the loader's ad on a
 * NativeBannerView and passes the scope to l_2.g. Kind 1 forwards each value to p6_2.b. Any other
 * kind keeps one job per latest value in a Ref. The constructor fields are untyped and cast inside
 * emit, so each kind must get matching arguments or the cast throws.
 */
package ads.nativebanner.ui

import T9.E_2
import T9.i0
import T9.l_2

import X9.I_2

import Y4.p6_2

import ads.nativebanner.NativeBannerLoader
import ads.nativebanner.NativeBannerState

import com.yandex.mobile.ads.nativeads.template.NativeBannerView

import f0.n_2

import k0.V_2

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

import z9.k_2

internal class AdStateCollector(
    private val target: Any?,
    private val scope: Any?,
    private val collectorData: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Always builds kind 1: the context becomes target, Y9.a_2.i(context) becomes scope, and the
     * downstream collector wrapped in I_2 becomes collectorData.
     */
    constructor(downstream: FlowCollector<Any?>, context: k_2) :
        this(context, Y9.a_2.i(context), I_2(downstream, null), 1)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as NativeBannerState
                (collectorData as V_2).value = state
                // If nativeAd is null here, setAd is skipped but l_2.g still runs.
                if (state == NativeBannerState.LOADED) {
                    NativeBannerLoader.nativeAd?.let { nativeAd ->
                        (target as NativeBannerView).setAd(nativeAd)
                    }
                    l_2.g(scope as E_2, null)
                }
            }

            1 -> {
                p6_2.b(target as k_2, value, scope, collectorData as I_2)
            }

            else -> {
                // Cancel the previous job and wait for it
                val previousJob = (target as Ref.ObjectRef<i0?>).element
                // The Ref is empty on the first emission, so the first value only starts a job.
                if (previousJob != null) {
                    previousJob.b(f0.i_2())
                    previousJob.c()
                }

                // Start a new job for this value
                val callback = collectorData as (Any?, Any?) -> Any?
                val coroutineScope = scope as E_2
                // The new job goes back into the same Ref, so the next emission finds it as
                // previousJob.
                target.element =
                    l_2.s(
                        coroutineScope,
                        null,
                        4,
                        n_2(callback, value, coroutineScope, null),
                        1,
                    )
            }
        }
    }
}
