/*
 * Combines the most recent value of every flow in the array. One worker per flow sends indexed
 * values into a shared channel sized to the number of flows. The loop in invoke folds those values
 * into a latest-value array and calls transform on the downstream collector once each flow has
 * sent at least once. The loop ends when the last worker closes the channel.
 */
package app.flow.combine

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CombineLambda(
    private val flows: Array<Flow<Any?>>,
    private val transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
    private val downstream: FlowCollector<Any?>,
) {

    private val combiner: () -> Any? = W9.X_2.g

    suspend operator fun CoroutineScope.invoke() {
        val n = flows.size
        if (n == 0) return

        val latest = arrayOfNulls<Any>(n)
        // UNSET marks an index that has no value yet, and pendingCount counts those indices down.
        // For example, with two flows, values from flow 0 alone never reach transform until flow 1
        // sends its first value.
        latest.fill(UNSET, 0, n)
        val channel = Channel<IndexedValue<Any?>>(n)
        val collectors = AtomicInteger(n)
        repeat(n) { i ->
            launch { CombineWorker(flows, i, collectors, channel).run() }
        }

        val markers = ByteArray(n)
        var pendingCount = n

        // Each round gets a byte tag, and an index whose marker equals the tag has already been
        // written in this round. Draining stops at the first index written twice, so that write is
        // included in the emitted array.
        var marker: Byte = 1.toByte()

        while (true) {
            var msg = channel.receiveCatching().getOrNull() ?: break
            // Drain pending updates until an index is updated a second time in this round.
            do {
                val prev = latest[msg.index]
                latest[msg.index] = msg.value
                if (prev === UNSET) pendingCount--

                if (markers[msg.index] == marker) break
                markers[msg.index] = marker
                msg = channel.tryReceive().getOrNull() ?: break
            } while (true)

            if (pendingCount == 0) {
                // If combiner returns null, transform receives the live latest array itself.
                // Otherwise latest is copied into the returned array before it is passed on.
                val result = combiner() as Array<Any?>?
                if (result == null) {
                    downstream.transform(latest)
                } else {
                    latest.copyInto(result)
                    downstream.transform(result)
                }
            }
            marker = (marker + 1).toByte()
        }
    }
}
