/*
 * A single FlowCollector whose kind chooses one of eight behaviours and how source and collector
 * are cast. Kind 0 turns a ThemeSetting into a dark flag held in a state object. Kind 1 and the
 * default map each value and forward it downstream. Kind 2 stores the first value that passes a
 * predicate and then throws. Kind 3 sends one START command. Kind 4 either launches P_2 or calls
 * animatable.e. Kind 5 delegates to q0_2.b. Kind 6 logs paging events and handles each one on the
 * items' context. Passing a source or collector that does not match the kind fails with
 * ClassCastException.
 */
package app.qrscanner.di

import android.util.Log
import app.qrscanner.history.HistoryItemMapper
import app.qrscanner.settings.ThemeSetting
import app.qrscanner.storage.repository.HistoryRepository
import e0.P_2
import k0.e0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m2.E0_2
import m2.E_2
import m2.N_2
import m2.q0_2
import m2.w_2
import m2.z0_2
import ru.nordetia.qrscanner.MainActivity

@Suppress("UNCHECKED_CAST")
class CollectorAdapter(
    val source: Any?,
    val kind: Int,
    val collector: Any?,
) : FlowCollector<Any?> {

    // Sends START once, when the subscriber count first becomes positive.
    suspend fun onSubscriptionCount(count: Int) {
        if (count > 0) {
            val started = source as Ref.BooleanRef
            // The BooleanRef persists across calls, so counts 1 then 3 emit START only once. Zero
            // or negative counts do nothing and never reset the flag.
            if (!started.element) {
                started.element = true
                (collector as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val theme = value as ThemeSetting
                val isDark = MainActivity.isDarkTheme(collector as MainActivity, theme)
                (source as e0_2).value = isDark
            }
            1 -> {
                val mapped = m2.v_2.b(value as z0_2, (collector as HistoryItemMapper)::mapDomainToUi)
                (source as FlowCollector<Any?>).emit(mapped)
            }
            2 -> {
                // The predicate is a suspend function; on false the ObjectRef stays untouched and
                // collection continues.
                val matches = (source as suspend (Any?) -> Boolean)(value)
                if (matches) {
                    (collector as Ref.ObjectRef<Any?>).element = value
                    // The value is stored before the throw, so it is kept after the exception
                    // leaves emit.
                    throw X9.a_2(this)
                }
            }
            3 -> onSubscriptionCount((value as Number).toInt())
            4 -> {
                val target = (value as B0.c_2).a
                val animatable = source as T.d_2
                // The launch branch requires both the current and the target value to pass R4.h.A
                // and their B0.c_2.e results to differ; otherwise the target is set directly.
                if (R4.h.A((animatable.d() as B0.c_2).a) && R4.h.A(target) &&
                    B0.c_2.e((animatable.d() as B0.c_2).a) != B0.c_2.e(target)
                ) {
                    (collector as CoroutineScope).launch(
                        block = P_2(animatable, target, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    animatable.e(B0.c_2(target))
                }
            }
            5 -> q0_2.b(source as q0_2, collector as E_2, value as w_2)
            6 -> {
                val event = value as N_2
                // The verbose message is built only when the Paging tag is loggable at VERBOSE.
                if (Log.isLoggable("Paging", Log.VERBOSE)) {
                    Log.v("Paging", "Collected $event", null)
                }
                val items = source as androidx.paging.compose.c_2
                // withContext suspends this emit until E0_2 completes on items.a, so the next
                // event waits for it.
                withContext(
                    items.a,
                    E0_2(event, items, collector as z0_2, null) as suspend CoroutineScope.() -> Any?
                )
            }
            else -> {
                val mapped = m2.v_2.b(value as z0_2, (collector as HistoryRepository).mapper::mapToAdditionalInfo)
                (source as FlowCollector<Any?>).emit(mapped)
            }
        }
    }
}
