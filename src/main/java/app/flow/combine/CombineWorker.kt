/*
 * Collects one flow, chosen by index, into the shared channel as indexed values. A shared
 * countdown of running workers lets whichever worker finishes last close the channel, including
 * when collection fails.
 */
package app.flow.combine

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

class CombineWorker(
    private val flows: Array<Flow<Any?>>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val collector: Channel<IndexedValue<Any?>>
) {
    suspend fun run() {
        try {
            flows[index].collect(IndexedCollector(index, 0, collector))
        } finally {
            // The last worker to finish closes the shared channel.
            if (remaining.decrementAndGet() == 0) collector.close()
        }
    }
}
